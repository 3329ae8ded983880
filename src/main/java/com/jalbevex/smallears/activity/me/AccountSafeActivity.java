/*
 * Lets the signed-in user edit security and profile settings: fingerprint login, password, account
 * cancellation, avatar, nickname, gender, birthday and personal description. Each onResume reloads
 * the profile from the server into userDatas and the visible rows. The gender picker, birthday
 * picker and avatar upload each send one changed field through modifyUserInfo with empty strings
 * for the rest. A successful change reloads the profile again. Nickname and description open
 * separate screens seeded with the current text, so the reload in onResume is what refreshes those
 * rows afterwards.
 */
package com.jalbevex.smallears.activity.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lzy.imagepicker.bean.ImageItem;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.pickerview.configure.PickerOptions;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.login.UpdatePassWordActivity;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.UserInfoBean;
import com.jalbevex.smallears.databinding.ActivityAccountSafeBinding;
import com.jalbevex.smallears.dialog.SelectBottomDateDialog;
import com.jalbevex.smallears.dialog.SelectGenderBottomDialog;
import com.jalbevex.smallears.dialog.SelectPhotoDialog;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.manager.FingerManager;
import com.jalbevex.smallears.manager.GlideManager;
import com.jalbevex.smallears.view.SwitchButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AccountSafeActivity extends TopBarBaseActivity {

  private ActivityAccountSafeBinding binding;
  /**
   * Stays null until getUserInfo returns, and is set back to null if the server replies with null;
   * the gender row refuses to open while it is null.
   */
  private UserInfoBean userDatas=null;
  private SelectGenderBottomDialog genderDialog;
  private SelectBottomDateDialog selectBottomDateDialog;
  /**
   * This dialog and the two picker dialogs above are created lazily on first click and reused on
   * later clicks.
   */
  private SelectPhotoDialog dialog=null;

  @Override public void initContentView(Bundle savedInstanceState) {
    binding = (ActivityAccountSafeBinding) getContentViewBinding();
    setTitle("账户与安全");
  }

  @Override public void initContentData(Bundle savedInstanceState) {
    // The switch starts from the locally stored fingerprint setting, and toggling writes straight
    // back to FingerManager with no server call.
    binding.fingerButton.setChecked(FingerManager.getInstance(mContext).getFingerLogin());
    binding.fingerButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        FingerManager.getInstance(mContext).setFingerLogin(isChecked);
      }
    });
    binding.llLoginPassLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Bundle bundle = new Bundle();
        RouterManager.next(mContext, UpdatePassWordActivity.class, bundle,-1);
      }
    });
    binding.llCancellationLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        RouterManager.next(mContext, CancelLationAccountActivity.class);
      }
    });

    binding.llHeaderLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (dialog==null){
          dialog=new SelectPhotoDialog(mContext);
          dialog.setOnItemClickListener(new SelectPhotoDialog.OnItemClickListener() {
            @Override public void openPhoteAlbum() {
              AccountSafeActivity.this.openPhotoAlbumByCrop(1);
            }

            @Override public void openCameras() {
              AccountSafeActivity.this.openCamera();
            }
          });
        }
        dialog.show();
      }
    });

    binding.llNicknameLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("name",binding.tvNickName.getText().toString());
        RouterManager.next(mContext, ModifyNickNameActivity.class,bundle,-1);
      }
    });
    binding.llSexLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (userDatas==null){
          showMessage("未获取到用户信息！");
          return;
        }
        if (genderDialog==null){
          // The dialog is built once, with the gender known at the first click, and the same
          // instance is shown on later clicks.
          genderDialog=new SelectGenderBottomDialog(mContext,userDatas.getGender());
          genderDialog.setOnItemClickListener(new SelectGenderBottomDialog.OnSelectGenderCallBack() {
            @Override public void selectGender(int gender) {
              // Gender is the fourth argument and the other fields are empty, so picking 2 sends
              // ("", "", "", "2", "").
              modifyUserInfo("","",""
                      ,String.valueOf(gender),""
              );
            }
          });
        }
        genderDialog.show();
      }
    });
    binding.llBirthdayLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(selectBottomDateDialog==null) {
          PickerOptions mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
          // Birthdays are parsed as yyyy-MM-dd; "1990-05-20" presets the picker to that day, while
          // an empty value or a parse failure leaves it on today.
          SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
          Calendar calendar = Calendar.getInstance();
          if (userDatas != null && !TextUtils.isEmpty(userDatas.getBirthday())){
            try {
              Date oldTime = formatter.parse(userDatas.getBirthday());
              calendar.setTime(oldTime);
            } catch (ParseException e) {
              e.printStackTrace();
            }
          }
          mPickerOptions.date = calendar;
          // The picker's end date is the moment of creation, so dates after that cannot be chosen.
          mPickerOptions.endDate = (Calendar.getInstance());
          selectBottomDateDialog =
              new SelectBottomDateDialog(mContext, mPickerOptions, "取消", "");
          selectBottomDateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {

            }
          });
          selectBottomDateDialog.setListener(new SelectBottomDateDialog.onclicklistener() {
            @Override public void confirm(String times) {
              // The label is updated before the server answers; on success getUserInfo overwrites
              // it with the stored value.
              binding.tvBirthday.setText(times);
              modifyUserInfo("","","","",times);
            }

            @Override public void all() {

            }
          });
        }
        selectBottomDateDialog.show();
      }
    });
    binding.llPersonDescLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("desc",binding.tvPersoninfoDesc.getText().toString());
        RouterManager.next(mContext, ModifyPersonalDescActivity.class,bundle,-1);
      }
    });


  }

  @Override public int getContentView() {
    return R.layout.activity_account_safe;
  }

  /**
   * After the base class handles the pick, the first entry of the inherited selImageList is
   * uploaded, and the returned URL is sent as the head portrait, the second argument of
   * modifyUserInfo.
   */
  @Override public void takeSuccess(List<ImageItem> imageItems) {
    super.takeSuccess(imageItems);
    if (imageItems!=null &&imageItems.size()>0){
        savePhotoCallBackPath(selImageList.get(0).path,new UploadCallBack() {
          @Override
          public void callBack(String url) {
              Log.e("ASdfadf","======"+url);
              modifyUserInfo("",url,"","","");
          }
        });
    }
    // The path is read before this point, so clearing the list here only resets it for the next
    // pick.
    selImageList.clear();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The profile request runs asynchronously. Meanwhile the phone row is filled at once from the
    // locally stored login account, and the server's account replaces it when the response
    // arrives.
    getUserInfo();
    binding.phoneNum.setText(StringUtils.hidePhone(AccountManager.getInstance(mContext).getLoginBean().getAccount()));
  }

  private void getUserInfo(){
    CommonApi.getInstance(mContext).getUserInfo()
        .subscribe(new CommonSubscriber<UserInfoBean>(mContext) {
          @Override public void onNext(UserInfoBean userInfoBeans) {
            userDatas=userInfoBeans;
            if (userInfoBeans!=null){
              binding.phoneNum.setText(StringUtils.hidePhone(userInfoBeans.getUserAccount()));
              GlideManager.displayCircleImageWithPlaceImg(mContext, userInfoBeans.getUserHeadPortrait(),binding.headerImg,R.mipmap.login_top_default_head_icon);
              binding.tvNickName.setText(userInfoBeans.getUserName());
              // Gender 0 shows as not set, 1 as male, and any other value as female.
              binding.tvSex.setText(
                  userInfoBeans.getGender()==0?"暂未设置":userInfoBeans.getGender()==1?"男士":"女士"
              );
              binding.tvBirthday.setText(userInfoBeans.getBirthday());
              binding.tvPersoninfoDesc.setText(userInfoBeans.getIndividualResume());
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }


  /**
   * The arguments are in the order name, avatar URL, description, gender, birthday; every caller
   * here passes empty strings for the fields it leaves unchanged.
   */
  private void modifyUserInfo(String userName,String userHeadPortrait,String individualResume,String gender,String birthday){
    CommonApi.getInstance(mContext)
        .modifyUserInfo(userName,userHeadPortrait,individualResume,gender,birthday)
        .subscribe(new CommonSubscriber<Object>(mContext) {
          @Override public void onNext(Object o) {
            // On success the toast is shown and the whole profile is fetched again, so every row
            // reflects what the server stored.
            hideLoadingDialog();
            showMessage("修改成功");
            getUserInfo();
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            showMessage(error);
          }
        });
  }
}
