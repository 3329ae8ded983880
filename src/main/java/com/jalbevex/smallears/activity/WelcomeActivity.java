/*
 * Launch screen. On first run a consent dialog is shown: accepting stores the choice in the "data"
 * preferences and starts push setup on a background thread, while refusing finishes the screen.
 * goToMain then plays the bundled welcome video. Video completion, the skip control and a tap on
 * the ad image each open MainActivity and finish. Audio focus is requested when playback starts
 * and released on skip, completion and destroy. A CountDownTimer created once the video is
 * prepared counts down on the skip label; onStop and onDestroy cancel it and recycle the ad
 * image's bitmap.
 */
package com.jalbevex.smallears.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.WelcomeBaseActivity;
import com.jalbevex.smallears.databinding.ActivityWelcomeBinding;
import com.jalbevex.smallears.dialog.FirstTipDialog;
import com.jalbevex.smallears.push.umeng.PushHelper;
import com.umeng.message.PushAgent;

/**
 * 项目启动欢迎界面
 */

public class WelcomeActivity extends WelcomeBaseActivity {
    private ActivityWelcomeBinding binding;
    /**
     * Created once in onPrepared and reused while non-null; onStop and onDestroy cancel it and set
     * it back to null.
     */
    private CountDownTimer timer;
    private boolean isCloseAd = false;
    private int requestImgCount = 0;
    /**
     * Set in initView; goToMain, the skip path, completion and onDestroy all use it, so it must be
     * obtained first.
     */
    AudioManager am = null;

    // 每秒重发一次消息，最多四次
    private final Handler requstImgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // requestImgCount starts at 0 and is never reset in this class.
            if (requestImgCount >= 4) {
                return;
            }
            requestImgCount++;
            requstImgHandler.sendEmptyMessageDelayed(11, 1000);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ((ActivityWelcomeBinding) getViewDataBinding());
        am = ((AudioManager) mContext.getSystemService(AUDIO_SERVICE));

        //获取这个SDK的单例对象
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Reports the app start to the push agent each time this screen is created.
        mPushAgent.onAppStart();



        // Skipping stops the video and releases the audio focus that goToMain requested before
        // opening MainActivity.
        binding.llCloseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCloseAd = true;
                binding.videoview.stopPlayback();
                am.abandonAudioFocus(null);
                RouterManager.next(mContext, MainActivity.class);
                finish();
            }
        });

        binding.adImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the ad cancels pending handler resends and the countdown before
                // leaving.
                requstImgHandler.removeMessages(11);
                if (timer != null) {
                    timer.cancel();
                }

                Bundle bundle = new Bundle();
                RouterManager.next(mContext, MainActivity.class, bundle);
                finish();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O, the VideoView requests no audio focus of its own; goToMain requests focus
            // explicitly instead.
            binding.videoview.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The key defaults to true, so a missing entry counts as a first run.
        boolean isFirsTipStart = sp.getBoolean("isFirstAgreeProtocol", true);
        if (isFirsTipStart) {
            FirstTipDialog iosDialog = new FirstTipDialog(mContext);
            // Back and outside taps cannot dismiss the dialog, so one of its two buttons must be
            // chosen.
            iosDialog.setCancelable(false);
            iosDialog.setCanceledOnTouchOutside(false);
            iosDialog.setTipDialogListener(new FirstTipDialog.TipDialogListener() {
                @Override
                public void onNegative() {
                    finish();
                }

                @Override
                public void onPositive() {
                    editor.putBoolean("isFirstAgreeProtocol", false);
                    editor.apply();

                    // Push setup runs on its own thread, so goToMain starts the video without
                    // waiting for it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PushHelper.init(getApplicationContext());
                        }
                    }).start();

                    goToMain();
                }
            });
            iosDialog.show();
        } else {
            goToMain();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both onStop and onDestroy recycle and cancel. releaseImageViewResouce skips bitmaps that
        // are already recycled, so the second call does no harm.
        releaseImageViewResouce(binding.adImg);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseImageViewResouce(binding.adImg);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        am.abandonAudioFocus(null);
    }

    /**
     * Recycles only the bitmap behind a BitmapDrawable; other drawable types, null and
     * already-recycled bitmaps are left alone.
     */
    public void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bmpDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    private void goToMain() {
        // Transient focus on the music stream while the welcome video plays; each exit path
        // abandons it.
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        // Plays the raw resource through an android.resource URI built from the package name and
        // resource id.
        binding.videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.anim_welcome));
        binding.videoview.start();
        binding.videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                am.abandonAudioFocus(null);
                RouterManager.next(mContext, MainActivity.class);
                finish();
            }
        });

        binding.videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Prepared can fire again, for example after resume, so an existing timer is
                // restarted instead of a new one being created.
                if (timer == null) {
                    // Nine seconds with a tick each second. Example: 8500 ms left shows 8 and 1500
                    // shows 1. At 900 the label clears and the skip control hides. A value of 9000
                    // or more divides to 9, which is above 8, so the label is left unchanged.
                    timer = new CountDownTimer(9000, 1000) {
                        @Override
                        public void onTick(long milli) {
                            if (milli < 1000) {
                                binding.closeAdImg.setText("");
                                binding.llCloseAd.setVisibility(View.GONE);
                            } else if (milli / 1000 <= 8) {
                                binding.closeAdImg.setText(milli / 1000 + "");
                            }
                        }

                        @Override
                        public void onFinish() {
                            binding.closeAdImg.setText("");
                        }
                    };
                }
                timer.start();
            }
        });
    }

}
