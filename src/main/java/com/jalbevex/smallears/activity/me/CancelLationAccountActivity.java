/*
 * Starts account cancellation. The screen shows the masked bound phone number and an agreement
 * sentence whose quoted title is a styled, clickable span. On next step it asks the server whether
 * the account can be closed. If either the amount or the order flag is false, the status bean is
 * passed to the reasons screen; otherwise the cancellation screen opens. In both cases this
 * activity finishes.
 */
package com.jalbevex.smallears.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.UserCancelStatusBean;
import com.jalbevex.smallears.config.CommonConfig;
import com.jalbevex.smallears.databinding.ActivityCancelLationLayoutBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.utils.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CancelLationAccountActivity extends TopBarBaseActivity
{

    private ActivityCancelLationLayoutBinding binding;

    @Override public void initContentView(Bundle savedInstanceState)
    {
        setTitle("注销账号");
        binding = (ActivityCancelLationLayoutBinding) getContentViewBinding();
        binding.tvNextStep.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                checkAccountStatus();
            }
        });
    }

    @Override public void initContentData(Bundle savedInstanceState)
    {
        // The logged-in account is masked by formatPhoneNumStar before being inserted into the
        // sentence.
        binding.tvPhone.setText("将" + TextUtils.formatPhoneNumStar(
                AccountManager.getInstance(mContext).getLoginBean().getAccount()) + "所绑定的\n"
                + "账号注销");
        setTextLinkedStringBuilder("《用户注销协议》", binding.cancelLationControl,
                "点击【下一步】即代表您已经同意《用户注销协议》",
                CommonConfig.USER_CANCEL_URL);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan set
        // by the helper.
        binding.cancelLationControl.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 在富文本中设置链接
     *
     * @param what     要设置为链接的文本
     * @param textView 文本展示的控件
     * @param content  文本的内容
     * @param url      链接地址
     * @return SpannableStringBuilder
     */
    protected SpannableStringBuilder setTextLinkedStringBuilder(String what, TextView textView,
            CharSequence content,
            String url)
    {
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        Pattern pattern = null;
        try
        {
            // The link text is compiled as a regex, so the 《》 characters here match literally. On
            // a PatternSyntaxException the plain builder is returned and the TextView is left
            // untouched.
            pattern = Pattern.compile(what, Pattern.CASE_INSENSITIVE);
        }
        catch (PatternSyntaxException e)
        {
            e.printStackTrace();
            return style;
        }
        Matcher matcher = pattern.matcher(style);
        // Each case-insensitive occurrence gets its own span; in the sentence used here the title
        // appears once, at its end.
        while (matcher.find())
        {
            LinkTextSpan link = new LinkTextSpan(what, url);
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the match is not absorbed
            // into the link.
            style.setSpan(link, matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置超链接
        }
        textView.setText(style);
        // Linkify additionally scans the already-set text for addresses, emails and phone numbers
        // to turn into links.
        Linkify.addLinks(textView, Linkify.ALL);
        return style;
    }

    /**
     * Click behaviour is chosen by the name given at construction; the colour, no underline and
     * fake bold come from updateDrawState.
     */
    class LinkTextSpan extends ClickableSpan
    {

        // 超链接颜色
        private static final String COLOR_HIGHT = "#B69A64";

        private String url;

        private String name;

        public LinkTextSpan(String name, String url)
        {
            this.url = url;
            this.name = name;
        }

        @Override
        public void onClick(View widget)
        {
            // 判断跳转到哪个协议中
            switch (name)
            {
                // Only this exact title triggers getAboutInfos with "4"; any other name falls
                // through and the click does nothing.
                case "《用户注销协议》":
                    getAboutInfos("4");
                    break;
                default:
                    break;
            }

        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            // 设置自定义颜色
            ds.setColor(Color.parseColor(COLOR_HIGHT));

            // 设置无下划线
            ds.setUnderlineText(false);

            //加粗设置为ture
            ds.setFakeBoldText(true);

        }
    }

    private void checkAccountStatus()
    {
        // The loading dialog is hidden in both callbacks. With a null bean the dialog closes and
        // the user stays on this screen.
        showLoadingDialog();
        CommonApi.getInstance(mContext).checkCancelLationUser()
                .subscribe(new CommonSubscriber<UserCancelStatusBean>(mContext)
                {

                    @Override public void onNext(UserCancelStatusBean userCancelStatusBean)
                    {
                        hideLoadingDialog();
                        if (userCancelStatusBean != null)
                        {
                            // For example, amount true and order false goes to the reasons screen,
                            // while both true goes to the cancellation screen.
                            if (!userCancelStatusBean.isAmount() || !userCancelStatusBean.isOrder())
                            {
                                // 跳转到注销提示界面
                                Bundle args = new Bundle();
                                // The bean travels as a Serializable under "data", the key the
                                // reasons screen reads.
                                args.putSerializable("data", userCancelStatusBean);
                                RouterManager.next(mContext,
                                        CancelLationAccountReasonActivity.class, args, -1);
                                finish();
                            }
                            else
                            {
                                // 跳转到注销界面
                                RouterManager.next(mContext, CancelLationInstanceActivity.class);
                                finish();
                            }
                        }
                    }

                    @Override public void onError(Throwable e)
                    {
                        super.onError(e);
                        hideLoadingDialog();
                        showMessage(error);
                    }
                });
    }

    public void getAboutInfos(String id)
    {
    }

    @Override public int getContentView()
    {
        return R.layout.activity_cancel_lation_layout;
    }
}
