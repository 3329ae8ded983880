/*
 * Opens the product detail screen for a product id passed as an intent extra and checks what it
 * shows once the server answers. One test uses a seeded product, and the other uses an id the
 * server does not know. Both log in first with the seeded account.
 */
package com.jalbevex.smallears.activity.mall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Product detail. */
public class ProductDetailActivityTest extends AppTest {

    /**
     * Passes the id under the "productId" extra, which the screen reads to request the product.
     */
    private static Activity open(String productId) {
        return launch(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", productId));
    }

    @Test
    public void showsProduct() throws IOException {
        loginAs("13800000000", "abc123456");
        Activity detail = open("p1");
        TextView name = detail.findViewById(R.id.tv_name);
        // The name stays empty until the server reply arrives, so the test waits on it before
        // reading the other fields.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("助听器A型", name.getText().toString());
        assertEquals("¥1999.00", text(detail, R.id.tv_price));
        assertEquals("轻巧舒适，降噪清晰。", text(detail, R.id.tv_description));
    }

    @Test
    public void unknownProduct() throws IOException {
        loginAs("13800000000", "abc123456");
        // "p9" is not a seeded product, so the screen reports it with a toast instead of filling
        // the fields.
        open("p9");
        waitUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
