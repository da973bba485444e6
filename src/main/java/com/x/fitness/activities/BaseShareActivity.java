/*
 * Shares a captured view as an image to WeChat, either to a single chat or to the timeline,
 * through the WeChat open SDK. onCreate creates and registers the API client and a receiver that
 * registers the app again when WeChat broadcasts a refresh; onDestroy unregisters that receiver. A
 * share writes the view to an image file, builds a 120x150 PNG thumbnail and sends the request;
 * each failure path shows a message and closes the screen. Back navigation closes the whole stack
 * of share and report screens, except for MedalShareActivity.
 */
package com.x.fitness.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import b.i.a.util.ViewCaptureUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.x.fitness.R;
import com.x.fitness.XMoreApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;

public abstract class BaseShareActivity<T extends ViewDataBinding> extends BaseActivity<T> {

  public boolean pendingFinish = false;

  public IWXAPI wxApi;
  /**
   * Registers the app again when WeChat sends its refresh broadcast, which keeps the SDK link
   * valid after WeChat restarts.
   */
  public final BroadcastReceiver wxRefreshReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
      };

  /**
   * Returns false and finishes the activity when WeChat is missing or the capture failed; returns
   * true once the request has been handed to WeChat.
   */
  public boolean shareToWeChat(boolean timeline, @NonNull View screenRoot) {
    boolean installed = this.wxApi.isWXAppInstalled();
    if (!installed) {
      AppUtils.showWeChatNotInstalled(this);
      finish();
      return false;
    }
    String filePath = ViewCaptureUtils.captureView(this, screenRoot);
    if (filePath == null) {
      showToast(2131755574);
      finish();
      return false;
    }

    File file = new File(filePath);
    if (!file.exists()) {
      showToast(2131755574);
      finish();
      return false;
    }

    String imagePath = filePath;
    int api = this.wxApi.getWXAppSupportAPI();
    // Newer WeChat versions on Android 7+ get the image through a FileProvider URI
    if (api >= 654314752 &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      file = new File(filePath);
      if (!file.exists()) {
        imagePath = null;
      } else {
        Uri outUri = FileProvider.getUriForFile(
            this, getPackageName() + ".fileprovider", file);
        this.grantUriPermission("com.tencent.mm", outUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION);
        imagePath = outUri.toString();
      }
    }

    WXImageObject imageObj = new WXImageObject();
    imageObj.setImagePath(imagePath);
    WXMediaMessage wxMsg = new WXMediaMessage();
    wxMsg.mediaObject = imageObj;

    // The full image is decoded from the file path, not from the content URI, then scaled to
    // 120x150 and released so only the thumbnail stays in memory.
    Bitmap bmp = BitmapFactory.decodeFile(filePath);
    Bitmap thumbBmp =
        Bitmap.createScaledBitmap(bmp, 120, 150, true);
    bmp.recycle();
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
    thumbBmp.recycle();
    byte[] result = baos.toByteArray();
    try {
      baos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    wxMsg.thumbData = result;

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    StringBuilder builder = new StringBuilder("img");
    // The transaction id is "img" followed by the current time in milliseconds, so each request
    // gets a different id.
    req.transaction = builder
        .append(System.currentTimeMillis()).toString();
    req.message = wxMsg;
    req.scene =
        timeline ? SendMessageToWX.Req.WXSceneTimeline :
            SendMessageToWX.Req.WXSceneSession;
    this.wxApi.sendReq(req);
    return true;
  }

  public void shareImage(boolean timeline) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The receiver is registered only when the API client is created, so a null client means there
    // is nothing to unregister.
    if (this.wxApi != null) {
      this.unregisterReceiver(this.wxRefreshReceiver);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (this.wxApi == null) {
      //指定要连接的微信ID然后创建api
      this.wxApi = WXAPIFactory.createWXAPI(
          this, "YOUR_WECHAT_APP_ID",
          true);
      //启动后先注册到微信
      //注册进微信
      this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
      IntentFilter filter = new IntentFilter(
          "com.tencent.mm.plugin.openapi.Intent" +
              ".ACTION_REFRESH_WXAPP");
      this.registerReceiver(this.wxRefreshReceiver, filter);
    }
  }

  @Override
  public void onBackPressed() {
    if (this instanceof MedalShareActivity) {
      finish();
    } else {
      XMoreApplication app = (XMoreApplication) getApplication();
      // Entries whose activity has already been collected are dropped from the list along the way;
      // share and report screens are removed and finished unless they are already finishing.
      for (WeakReference<Activity> item : app.activities) {
        if (item == null) {
          continue;
        }
        Activity activity = item.get();
        if (activity == null) {
          app.activities.remove(item);
          continue;
        }
        if (activity instanceof BaseShareActivity ||
            activity instanceof LessonReportActivity ||
            activity instanceof BaseSportsReportActivity) {
          app.activities.remove(item);
          if (!activity.isFinishing()) {
            activity.finish();
          }
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag is cleared before finishing so the finish runs only once.
    if (pendingFinish) {
      pendingFinish = false;
      finish();
    }
  }

  @Override
  public void onClickView(@NonNull View v) {
    int id = v.getId();
    if (id == R.id.tv_iishr_pengyouquan
        || id == R.id.img_iishr_pengyouquan) {
      // Only the image button shares to the timeline; the text button sends to a single chat. The
      // view is disabled so repeated taps cannot send more than one share.
      boolean timeline = id == R.id.img_iishr_pengyouquan;
      v.setEnabled(false);
      this.shareImage(timeline);
    } else if (id == R.id.btn_iishr_overview) {
      onBackPressed();
    }
  }
}
