/*
 * Shows what blocks account cancellation. It reads the status bean passed under "data", showing
 * the wallet row when the amount flag is false and the order row when the order flag is false.
 * Both buttons simply close the screen.
 */
package com.jalbevex.smallears.activity.me;

import android.os.Bundle;
import android.view.View;

import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.UserCancelStatusBean;
import com.jalbevex.smallears.databinding.ActivityCancelLationReasonLayoutBinding;

public class CancelLationAccountReasonActivity extends TopBarBaseActivity
{

    private ActivityCancelLationReasonLayoutBinding binding;

    @Override public void initContentView(Bundle savedInstanceState)
    {
        binding = (ActivityCancelLationReasonLayoutBinding) getContentViewBinding();
        setTitle("注销账号");


        binding.tvGoOrder.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                finish();
            }
        });

        binding.tvGoWallet.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                finish();
            }
        });
    }

    private UserCancelStatusBean data;

    @Override public void initContentData(Bundle savedInstanceState)
    {
        // A missing or null extra falls to the else branch, where both rows are shown.
        data = (UserCancelStatusBean) getIntent().getSerializableExtra("data");
        if (data != null)
        {
            // For example, amount true with order false hides the wallet row and shows only the
            // order row.
            if (!data.isAmount())
            {
                binding.rlWalletLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.rlWalletLayout.setVisibility(View.GONE);
            }
            if (!data.isOrder())
            {
                binding.rlOrderLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.rlOrderLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            binding.rlWalletLayout.setVisibility(View.VISIBLE);
            binding.rlOrderLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override public int getContentView()
    {
        return R.layout.activity_cancel_lation_reason_layout;
    }
}
