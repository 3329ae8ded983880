/*
 * Tests the image grid adapter that shows picked images plus an add slot. The add slot comes first
 * while the images are fewer than the limit, and it disappears when they fill it. Deleting goes
 * through a close button and a listener callback and can be switched off. A last test checks row
 * sizing under a locale that uses comma decimals.
 */
package com.jalbevex.smallears.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SelectMaxPickerGridAdapterTest extends AppTest {
    /**
     * The application context and a plain FrameLayout parent are all getView needs here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(app);

    /**
     * Lists the path of each item so the tests can compare image lists directly.
     */
    private static List<String> paths(List<ImageItem> items) {
        List<String> out = new ArrayList<>();
        for (ImageItem i : items) out.add(i.path);
        return out;
    }

    @Test
    public void addSlotMaxCountDeleteAndUrls() {
        SelectMaxPickerGridAdapter adapter = new SelectMaxPickerGridAdapter(app, new ArrayList<>(), 3, 3, 60);
        // An empty list leaves only the add slot.
        assertEquals(1, adapter.getCount());
        View add = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, add.findViewById(R.id.fl_select).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.fl_picture).getVisibility());

        adapter.setImagesUrls(new String[]{"u1", "u2"});
        // Two urls plus the add slot give 3 rows.
        assertEquals(3, adapter.getCount());
        assertEquals(Arrays.asList("u1", "u2"), paths(adapter.getImages()));
        adapter.setImagesUrls(new String[]{"u1", "u2", "u3", "u4"});
        assertEquals(3, adapter.getCount()); // full: no add slot, the fourth is dropped
        assertEquals(Arrays.asList("u1", "u2", "u3"), paths(adapter.getImages()));

        // A one-element array lets the anonymous listener record the position it receives.
        int[] deleted = {-1};
        adapter.setOnItemClickListener(new SelectMaxPickerGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDelete(int position, ImageItem item) {
                deleted[0] = position;
            }
        });
        // With the grid full there is no add slot, so position 1 is "u2".
        View row = adapter.getView(1, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fl_picture).getVisibility());
        // Tapping close on "u2" reports position 1 and removes it, leaving "u1" and "u3".
        click(row.findViewById(R.id.iv_close));
        assertEquals(1, deleted[0]);
        assertEquals(Arrays.asList("u1", "u3"), paths(adapter.getImages()));
        assertNull(adapter.getItem(0)); // the add slot is back
    }

    @Test
    public void deleteOffHidesCloseButtonAndKeepsImages() {
        SelectMaxPickerGridAdapter adapter = new SelectMaxPickerGridAdapter(app, new ArrayList<>(), 3, 3, 60);
        adapter.setImagesUrls(new String[]{"u1", "u2"});
        // With delete off, the close button is hidden and tapping it removes nothing.
        adapter.setIsShowDelete(false);
        View row = adapter.getView(1, null, parent);
        assertEquals(View.GONE, row.findViewById(R.id.iv_close).getVisibility());
        click(row.findViewById(R.id.iv_close));
        assertEquals(Arrays.asList("u1", "u2"), paths(adapter.getImages()));
    }

    /** The add slot stays until the images fill the max; switching it off removes it. */
    @Test
    public void addSlotUntilFullAndSwitchedOff() {
        List<ImageItem> two = new ArrayList<>();
        for (String path : new String[]{"u1", "u2"}) {
            ImageItem item = new ImageItem();
            item.path = path;
            two.add(item);
        }
        SelectMaxPickerGridAdapter adapter = new SelectMaxPickerGridAdapter(app, two, 3, 3, 60);
        // Two images plus the add slot give 3 rows, and the add slot sits at position 0.
        assertEquals(3, adapter.getCount());
        assertNull(adapter.getItem(0));
        adapter.setIsShowAdd(false);
        // Turning the add slot off leaves only the two image rows.
        assertEquals(2, adapter.getCount());
        assertEquals(Arrays.asList("u1", "u2"), paths(adapter.getAllImages()));
    }

    /** A row is sized where the locale writes decimals with a comma. */
    @Test
    public void rowSizedInCommaDecimalLocale() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma. The finally block restores the previous
        // default so other tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            View add = new SelectMaxPickerGridAdapter(app, new ArrayList<>(), 3, 3, 60).getView(0, null, parent);
            // The row height must come out positive under that locale.
            assertTrue(add.findViewById(R.id.fl_select).getLayoutParams().height > 0);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
