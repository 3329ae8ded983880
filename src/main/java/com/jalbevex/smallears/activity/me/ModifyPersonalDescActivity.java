/*
 * Edits the personal introduction the same way the nickname screen edits the name. The current
 * text comes from the "desc" extra, and a watcher drives the confirm button and a character
 * counter. Confirm sends only the description to the profile update and closes the screen after
 * the success toast.
 */
package com.jalbevex.smallears.activity.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalbevex.library.manager.ToastListener;
import com.jalbevex.library.manager.ToastManager;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.library.utils.ViewUtils;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.databinding.ActivityModifyPersonalDescBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

public class ModifyPersonalDescActivity extends TopBarBaseActivity {

    private ActivityModifyPersonalDescBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityModifyPersonalDescBinding) getContentViewBinding();
        setTitle("个人简介");
        setTopBarGreenStyle();
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // The caller must supply the current text under "desc"; it prefills the field and sets the
        // cursor.
        String desc = getIntent().getExtras().getString("desc");

        ViewUtils.expandViewTouchDelegate(binding.etName, 100);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length; for example "  ab " shows "2 / 100". The
                // 100 here is display text only.
                if (binding.etName.getEditableText().toString().trim().equals("")) {
                    binding.tvConfirm.setEnabled(false);
                    binding.tvCount.setText("0 / 100");
                } else {
                    binding.tvConfirm.setEnabled(true);
                    binding.tvCount.setText(binding.etName.getEditableText().toString().trim().length() + " / 100");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Set after the watcher is added, so the counter and button reflect the prefilled text at
        // once.
        binding.etName.setText(desc);
        binding.etName.setSelection(desc.length());

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyUserInfo();
            }
        });
    }

    /**
     * 提交个人简介修改
     */
    private void modifyUserInfo() {
        String desc = binding.etName.getText().toString().trim();

        // Blank or all-space input stops here with a prompt, before any request is made.
        if (StringUtils.isEmpty(desc)) {
            this.showMessage("请输入个人简介");
            return;
        }

        // The description is the third positional argument; the other four are empty strings.
        CommonApi.getInstance(mContext).modifyUserInfo("", "", desc, "", "").subscribe(new CommonSubscriber<Object>(mContext) {
            @Override
            public void onNext(Object o) {
                hideLoadingDialog();
                ToastManager.showSuccessMessage(mContext, "个人简介修改成功", new ToastListener() {
                    @Override
                    public void onDismiss() {
                        // Closes the screen once the success toast is dismissed.
                        goBack();
                    }
                });

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
                showMessage(error);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_personal_desc;
    }

}
