/*
 * Sends the user to the guide, login or home screen each time this activity resumes, based on a
 * stored guide flag and token, and finishes itself after starting that screen. On create it
 * initialises AppUtils with this activity and hands the launch intent to OpenInstall's wake-up
 * handling. Intents delivered later go through the same call in onNewIntent.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.bluetooth.callback.SessionManager;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class LaunchActivity extends AppCompatActivity {

  /**
   * Listener passed to OpenInstall.getWakeUp from both onCreate and onNewIntent; onDestroy clears
   * the field.
   */
  public AppWakeUpAdapter wakeUpListener = new AppWakeUpAdapter() {
    @Override
    public void onWakeUp(@NonNull AppData appData) {
      appData.getChannel();
      appData.getData();
      appData.toString();
    }
  };

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUtils.init(this);
    OpenInstall.getWakeUp(getIntent(), wakeUpListener);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    wakeUpListener = null;
  }

  /**
   * An intent delivered to a running instance does not replace getIntent(), so its wake-up data is
   * handed to OpenInstall here.
   */
  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    OpenInstall.getWakeUp(intent, wakeUpListener);
  }

  @Override public void onResume() {
    super.onResume();
    // 0: 引导页, 1: 登录页, 2: 主页
    int step;
    // The guide flag defaults to true, so with nothing stored step is 0. Once the flag is false, a
    // null or empty token gives 1 and any other token gives 2.
    if (AppUtils.getBoolean(this, "guide", true)) {
      step = 0;
    } else {
      String tk = AppUtils.getString(this, "token", null);
      if (TextUtils.isEmpty(tk)) {
        step = 1;
      } else {
        step = 2;
      }
    }
    switch (step) {
      case 0: {
        Intent intent = new Intent();
        intent.setClass(this, GuideActivity.class);
        startActivity(intent);
        finish();
        break;
      }
      case 1: {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
        break;
      }
      case 2: {
        SessionManager.getInstance(null).requestUserInfo(false);

        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        // Only the home path adds FLAG_ACTIVITY_NEW_TASK; every path calls finish, so this screen
        // is not left in the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        break;
      }
    }
  }
}
