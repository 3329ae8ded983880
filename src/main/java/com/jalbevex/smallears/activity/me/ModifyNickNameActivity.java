/*
 * Edits the user's nickname. The current name arrives in the intent extras under "name" and
 * prefills the field. The confirm button and the clear icon follow whether the trimmed text is
 * empty. Confirm sends only the nickname to the profile update request, with empty strings for the
 * other four arguments; on success a toast is shown, and dismissing it closes the screen.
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
import com.jalbevex.smallears.databinding.ActivityModifyNickNameBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

public class ModifyNickNameActivity extends TopBarBaseActivity {

    private ActivityModifyNickNameBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityModifyNickNameBinding) getContentViewBinding();
        setTitle("修改昵称");
        setTopBarGreenStyle();
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // The caller must put the current name under "name"; it sets both the text and the cursor
        // position below.
        String name = getIntent().getExtras().getString("name");

        // Enlarges the field's touch area by 100 through the shared view utility.
        ViewUtils.expandViewTouchDelegate(binding.etName, 100);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes a name of only spaces count as empty, so "   " disables confirm
                // just as "" does.
                if (binding.etName.getEditableText().toString().trim().equals("")) {
                    binding.tvConfirm.setEnabled(false);

                } else {
                    binding.tvConfirm.setEnabled(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon uses the same trimmed-empty test as the confirm button, so the
                // two change together.
                if (!StringUtils.isEmpty(binding.etName.getText().toString().trim())) {
                    binding.ivCloseEdit.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCloseEdit.setVisibility(View.GONE);
                }
            }
        });
        // The watcher is attached before setText, so prefilling runs it and sets the initial
        // button and icon state.
        binding.etName.setText(name);
        // Places the cursor after the prefilled name, for example at 4 for a four-character name.
        binding.etName.setSelection(name.length());

        binding.etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Rechecks on focus change so the clear icon matches the text whenever focus
                // moves.
                if (!StringUtils.isEmpty(binding.etName.getText().toString().trim())) {
                    binding.ivCloseEdit.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCloseEdit.setVisibility(View.GONE);
                }
            }

        });

        binding.ivCloseEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etName.setText("");
                binding.ivCloseEdit.setVisibility(View.GONE);
                // Emptying the text also runs the watcher, which disables confirm; focus is then
                // dropped.
                binding.etName.clearFocus();
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyUserInfo();
            }
        });
    }

    /**
     * 提交昵称修改
     */
    private void modifyUserInfo() {
        String name = binding.etName.getText().toString().trim();

        // Repeats the empty check here, so submission stops even if confirm is reached with blank
        // text.
        if (StringUtils.isEmpty(name)) {
            this.showMessage("请输入昵称");
            return;
        }

        // Arguments are positional: the nickname goes first and empty strings fill the other four.
        CommonApi.getInstance(mContext).modifyUserInfo(name, "", "", "", "").subscribe(new CommonSubscriber<Object>(mContext) {
            @Override
            public void onNext(Object o) {
                hideLoadingDialog();
                ToastManager.showSuccessMessage(mContext, "昵称修改成功", new ToastListener() {
                    @Override
                    public void onDismiss() {
                        // The screen closes only after the toast is dismissed, so the success
                        // message is seen first.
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
        return R.layout.activity_modify_nick_name;
    }

}
