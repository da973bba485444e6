/*
 * Fills a profile screen from the session's UserInfo and lets each row be edited through inline
 * text, wheel pickers, a date picker or an avatar flow. The title-bar action writes the row texts
 * back into that same UserInfo object and hands it to AppUtils.updateUserInfo. The avatar flow
 * chains activity results: an action sheet starts the camera (request 2) or the gallery (request
 * 1), either result goes to startCrop, and the crop (request 3) is decoded into the avatar row.
 * Row texts are the only state carried from editing to saving, so every picker listener writes its
 * choice back into its row.
 */
package com.x.fitness.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.util.AppUtils;
import b.i.a.callback.OnTextListener;
import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;
import app.listeners.UserInfoCallback;
import app.dialog.DatePickerDialog;
import app.dialog.ActionSheetDialog;
import app.dialog.WheelPickerDialog;
import app.bluetooth.callback.SessionManager;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.databinding.AcUserInfoBinding;
import com.x.fitness.servdatas.UserInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Profile editor. Each row binding is named after the field it holds (avatarItem, nicknameItem,
 * genderItem, birthdayItem, heightItem, weightItem, heartRateItem).
 */
public class UserInfoActivity extends BaseActivity<AcUserInfoBinding> {
    /**
     * Index 0 holds the text for gender code 1 and index 1 the text for code 2. initViews and the
     * save branch map between codes and these same strings, so this order must stay in step with
     * them.
     */
    public final List<String> genderOptions = new ArrayList<>();
    /**
     * Each option list holds consecutive integers as text, so a value's wheel index is the value
     * minus the first entry. Heights 120 to 220 give 101 entries, and 170 sits at index 50.
     */
    public final List<String> heightOptions = new ArrayList<>();
    public final List<String> weightOptions = new ArrayList<>();
    public final List<String> heartRateOptions = new ArrayList<>();

    /**
     * Created on the first tap of the avatar row and reused after that; onItemBound dismisses it
     * before acting on the chosen entry.
     */
    public ActionSheetDialog avatarDialog;
    public WheelPickerDialog genderPicker, heightPicker, weightPicker, heartRatePicker;
    public DatePickerDialog birthdayPicker;

    /**
     * Set by startCrop to the file the crop writes. onActivityResult decodes it, and the save
     * branch uploads it only once avatarChanged is true.
     */
    public Uri cropOutputUri;
    /**
     * Where the camera writes the photo; the request 2 result passes this same file on to
     * startCrop, so it must still name that file when the result arrives.
     */
    public File cameraFile;
    /**
     * Becomes true only after a crop result decodes without FileNotFoundException, so a cancelled
     * crop leaves the stored avatar untouched on save.
     */
    public boolean avatarChanged = false;

    /**
     * Disposed before each save and in onPauseCleanup.
     */
    public Disposable disposable = null;

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_info;
    }

    @Override
    public void initViews() {
        binding.titleBar.titleText.setText(2131755479);
        binding.titleBar.actionText.setText(2131755486);
        binding.titleBar.actionText.setVisibility(View.VISIBLE);

        binding.titleBar.setHandler(this);

        // With no signed-in profile there is nothing to edit, so the screen closes before any row
        // is filled.
        UserInfo userInfo = SessionManager.getInstance(null).userInfo;
        if (userInfo == null) {
            finish();
            return;
        }

        binding.avatarItem.setImage(userInfo.getAvatarUrl());

        // Every row starts with this placeholder and keeps it when the matching field is null or
        // empty.
        final String hint = getString(2131755478);

        String value = hint;
        // An empty nickname falls back to the email for display only; the save branch undoes this
        // substitution.
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            value = userInfo.getNickname();
        } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
            value = userInfo.getEmail();
        }
        binding.nicknameItem.setValue(value);

        value = hint;
        if (userInfo.getGender() != null) {
            // Codes 1 and 2 map to the two option texts; any other code, such as 0, keeps the
            // placeholder.
            final int gender = userInfo.getGender();
            if (gender == 1) {
                value = getString(2131755484);
            } else if (gender == 2) {
                value = getString(2131755480);
            }
        }
        binding.genderItem.setValue(value);

        value = hint;
        if (!TextUtils.isEmpty(userInfo.getBirthday())) {
            value = userInfo.getBirthday();
        }
        binding.birthdayItem.setValue(value);

        value = hint;
        if (userInfo.getHeight() != null) {
            value = String.valueOf(userInfo.getHeight());
        }
        binding.heightItem.setValue(value);

        value = hint;
        if (userInfo.getWeight() != null) {
            // The stored weight is shown halved and the save branch doubles it again, so a stored
            // 140 shows as 70 and saves back as 140.
            value = String.valueOf(userInfo.getWeight() / 2);
        }
        binding.weightItem.setValue(value);

        value = hint;
        if (userInfo.getHeartRate() != null) {
            value = String.valueOf(userInfo.getHeartRate());
        }
        binding.heartRateItem.setValue(value);

        // All rows route their clicks to onClickView, which tells them apart by the view tag.
        binding.avatarItem.setHandler(this);
        binding.nicknameItem.setHandler(this);
        binding.genderItem.setHandler(this);
        binding.birthdayItem.setHandler(this);
        binding.heightItem.setHandler(this);
        binding.weightItem.setHandler(this);
        binding.heartRateItem.setHandler(this);

        // Same order as the gender codes: index 0 is code 1 and index 1 is code 2.
        genderOptions.add(getString(2131755484));
        genderOptions.add(getString(2131755480));

        for (int height = 120; height <= 220; height++) {
            heightOptions.add(String.valueOf(height));
        }

        // Weights 30 to 220 give 191 entries, with 50 at index 20.
        for (int weight = 30; weight <= 220; weight++) {
            weightOptions.add(String.valueOf(weight));
        }


        // Heart rates 20 to 150 give 131 entries, with 60 at index 40.
        for (int heartRate = 20; heartRate <= 150; heartRate++) {
            heartRateOptions.add(String.valueOf(heartRate));
        }
    }

    @Override
    public void onItemBound(@NonNull View view, Object data) {
        // Only entries of the avatar action sheet reach this branch. The entry's tag is its
        // position: 0 opens the camera and any other position opens the gallery.
        if (view.getId() == R.id.title_text && view.getTag() instanceof Integer) {
            final int position = (int) view.getTag();
            avatarDialog.dismiss();
            switch (position) {
                case 0: {
                    // The camera path needs both camera and storage access. When either is
                    // missing, one permission is requested per tap: storage if the camera is
                    // already granted, otherwise the camera. A second tap may therefore be needed.
                    final boolean hasPermission1 = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                    final boolean hasPermission2 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (hasPermission1 && hasPermission2) {
                        // Named by the current time in milliseconds, so each capture gets a new
                        // file on external storage.
                        cameraFile = new File(Environment.getExternalStorageDirectory().getPath(),
                                System.currentTimeMillis() + ".jpg");
                        //打开相机
                        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            takePhotoIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Uri uri = FileProvider.getUriForFile(UserInfoActivity.this, getPackageName() + ".fileprovider", cameraFile);
                            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        } else {
                            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                        }
                        // Request code 2 tells onActivityResult to crop cameraFile.
                        startActivityForResult(takePhotoIntent, 2);
                    } else {
                        if (hasPermission1) {
                            showToast(2131755466);
                            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            showToast(2131755463);
                            requestPermission(Manifest.permission.CAMERA);
                        }
                    }
                }
                break;

                default: {
                    // Picking from the gallery needs only storage access.
                    boolean hasPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (hasPermission) {
                        Intent selectPhotoIntent = new Intent(Intent.ACTION_PICK);
                        selectPhotoIntent.setType("image/*");
                        // The wildcard type lets any image picker answer, while the extra narrows
                        // the offered formats to JPEG and PNG.
                        selectPhotoIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpg", "image/jpeg", "image/png"});
                        startActivityForResult(selectPhotoIntent, 1);
                    } else {
                        showToast(2131755466);
                        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
                break;
            }
        }
    }

    /**
     * Starts the system crop action on the given image with a 1:1 frame and a 300 by 300 PNG
     * output. The result is written to a fixed small.jpg under the samplefit folder of external
     * storage, so each crop overwrites the last one. The read grant lets the crop app open content
     * URIs such as the FileProvider one. Request code 3 brings the result back to
     * onActivityResult, which decodes cropOutputUri.
     */
    public final void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //add flag help to read uri

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);// 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);// 取消人脸识别

        // The crop app writes into this folder, so it is created when absent.
        File outDir = new File("/" + Environment.getExternalStorageDirectory().getPath() + "/samplefit/");
        if (!outDir.exists() || !outDir.isDirectory()) {
            outDir.mkdirs();
        }
        cropOutputUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/samplefit/" + "small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);// 图片输出地址
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A cancelled pick, or a result without data, does nothing.
                if (resultCode == RESULT_OK && data != null) {
                    startCrop(data.getData());
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Uses the same provider URI as when the photo was taken, since cameraFile
                        // still names that file.
                        startCrop(FileProvider.getUriForFile(UserInfoActivity.this, getPackageName() + ".fileprovider", cameraFile));
                    } else {
                        startCrop(Uri.fromFile(cameraFile));
                    }
                }
                break;

            case 3:
                if (resultCode == RESULT_OK) {
                    //get photo from uri which was saved

                    Bitmap photo = null;
                    try {
                        ContentResolver contentResolver = getContentResolver();
                        // If the crop file is missing, the exception is only logged and
                        // avatarChanged keeps its value.
                        photo = BitmapFactory.decodeStream(contentResolver.openInputStream(cropOutputUri));
                        binding.avatarItem.setImageCutBitmap(photo);
                        avatarChanged = true;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onClickView(@NonNull View view) {
        final int id = view.getId();
        if (id == R.id.title_back) {
            onBackPressed();
        } else if (id == R.id.setting_item && view.getTag() instanceof Integer) {
            // The row tag picks which field is being edited. Tags 2 and 3 are the gender and
            // birthday rows; each reads its value from the binding that holds it.
            switch ((int) view.getTag()) {
                case 0: {
                    // The sheet is built once with two entries, and their positions become the
                    // tags handled in onItemBound.
                    if (avatarDialog == null) {
                        ArrayList<String> selections = new ArrayList<>();
                        selections.add(getString(2131755488));
                        selections.add(getString(2131755489));
                        avatarDialog = new ActionSheetDialog(this, selections, this);
                    }
                    avatarDialog.show();
                }
                break;

                case 1: {
                    // The nickname is edited inline in its row, and the save branch reads it back
                    // from there.
                    binding.nicknameItem.showEditText();
                }
                break;

                case 2: {
                    // Only text matching one of the two options opens the picker, at that option's
                    // index; a null value opens it at index 0.
                    final String value = binding.genderItem.getValue();
                    if (value == null) {
                        showGenderPicker(0);
                    } else {
                        for (String gender : genderOptions) {
                            if (value.equals(gender)) {
                                showGenderPicker(genderOptions.indexOf(gender));
                                break;
                            }
                        }
                    }
                }
                break;

                case 4: {
                    final String value = binding.heightItem.getValue();
                    // The wheel index is the shown value minus the first option; a row with no
                    // value opens at 165, which is index 45.
                    final int offset = Integer.parseInt(heightOptions.get(0));
                    if (value == null) {
                        showHeightPicker(165 - offset);
                    } else {
                        showHeightPicker(Integer.parseInt(value) - offset);
                    }
                }
                break;

                case 5: {
                    final String value = binding.weightItem.getValue();
                    // Weights start at 30, so an empty row opens at 50, which is index 20.
                    final int offset = Integer.parseInt(weightOptions.get(0));
                    if (value == null) {
                        showWeightPicker(50 - offset);
                    } else {
                        showWeightPicker(Integer.parseInt(value) - offset);
                    }
                }
                break;

                case 6: {
                    final String value = binding.heartRateItem.getValue();
                    // Heart rates start at 20, so an empty row opens at 60, which is index 40.
                    final int offset = Integer.parseInt(heartRateOptions.get(0));
                    if (value == null) {
                        showHeartRatePicker(60 - offset);
                    } else {
                        showHeartRatePicker(Integer.parseInt(value) - offset);
                    }
                }
                break;

                case 3: {
                    final String value = binding.birthdayItem.getValue();
                    Date date = null;
                    if (value != null) {
                        date = TimeFormatter.parseDate(value);
                    }
                    // The date picker is built once with the current date; later taps only reset
                    // its date. Its listener writes the chosen text into the birthday row.
                    if (birthdayPicker == null) {
                        birthdayPicker = new DatePickerDialog(this, getString(2131755477), date);
                        birthdayPicker.setOnItemSelectedListener(new OnTextListener() {
                            @Override
                            public void onTextChanged(String date) {
                                binding.birthdayItem.setValue(date);
                            }
                        });
                    } else {
                        birthdayPicker.setDate(date);
                    }
                    birthdayPicker.show();
                }
                break;
            }
        } else if (id == R.id.tv_right) {
            // The shared session UserInfo is changed in place before the request is sent.
            UserInfo userInfo = SessionManager.getInstance(null).userInfo;

            // The gender is read from genderItem. Empty or unknown text saves 0.
            String genderValue = binding.genderItem.getValue();
            int gender = 0;
            if (!TextUtils.isEmpty(genderValue)) {
                if (genderValue.equals(getString(2131755484))) {
                    gender = 1;
                } else if (genderValue.equals(getString(2131755480))) {
                    gender = 2;
                }
            }

            userInfo.setGender(gender);
            String nickname = binding.nicknameItem.getValue();
            // The email only stands in for an empty nickname on screen; it is not saved as one.
            if (TextUtils.isEmpty(userInfo.getNickname()) && TextUtils.equals(nickname, userInfo.getEmail())) {
                nickname = userInfo.getNickname();
            }
            userInfo.setNickname(nickname);
            // A new avatar path is set only when a crop has finished and decoded; otherwise the
            // stored avatar URL stays.
            if (cropOutputUri != null && avatarChanged) {
                userInfo.setAvatarUrl(cropOutputUri.getPath());
            }

            userInfo.setBirthday(binding.birthdayItem.getValue());
            // The three numbers are parsed in order, so a failure on height also leaves weight and
            // heart rate unset. The exception is only logged.
            try {
                userInfo.setHeight(Integer.parseInt(AppUtils.digitsOf(binding.heightItem.getValue())));
                // The weight row shows half the stored value, so it is doubled here: a row of 70
                // saves 140.
                userInfo.setWeight(Integer.parseInt(AppUtils.digitsOf(binding.weightItem.getValue())) * 2);
                userInfo.setHeartRate(Integer.parseInt(AppUtils.digitsOf(binding.heartRateItem.getValue())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            showLoadingMessage(getString(2131755550));

            // Drops any earlier subscription before the next update starts.
            NetworkUtils.disposeQuietly(disposable);
            // The cropped file is uploaded only when a new avatar has finished; otherwise null is
            // passed with the updated profile. UserInfoCallback receives the result.
            AppUtils.updateUserInfo(cropOutputUri != null && avatarChanged ? new File(cropOutputUri.getPath()) : null, userInfo, new UserInfoCallback(this));
        }
    }

    public final void requestPermission(String permission) {
        // Every permission prompt uses request code 4 and asks for one permission at a time.
        requestPermissions(new String[]{permission}, 4);
    }

    /**
     * Picker dialogs are built lazily with the first index. Later calls only move the wheel, and
     * the selection listener writes the choice back to its field.
     */
    public final void showGenderPicker(int index) {
        if (genderPicker == null) {
            genderPicker = new WheelPickerDialog(this, getString(2131755481),
                    5, index, genderOptions);
            genderPicker.setOnItemSelectedListener(new OnTextListener() {
                @Override
                public void onTextChanged(String item) {
                    binding.genderItem.setValue(item);
                }
            });
        } else {
            genderPicker.binding.wheelView.setCurrentPosition(index);
        }
        genderPicker.show();
    }

    /**
     * Works like showGenderPicker for the height wheel; onClickView passes the shown value minus
     * 120 as the index.
     */
    public final void showHeightPicker(int index) {
        if (heightPicker == null) {
            heightPicker = new WheelPickerDialog(this, getString(2131755483),
                    9, index, heightOptions);
            heightPicker.setOnItemSelectedListener(new OnTextListener() {
                @Override
                public void onTextChanged(String item) {
                    binding.heightItem.setValue(item);
                }
            });
        } else {
            heightPicker.binding.wheelView.setCurrentPosition(index);
        }
        heightPicker.show();
    }


    /**
     * Works like showGenderPicker for the heart-rate wheel; onClickView passes the shown value
     * minus 20 as the index.
     */
    public final void showHeartRatePicker(int index) {
        if (heartRatePicker == null) {
            heartRatePicker = new WheelPickerDialog(this, getString(2131755482),
                    9, index, heartRateOptions);
            heartRatePicker.setOnItemSelectedListener(new OnTextListener() {
                @Override
                public void onTextChanged(String item) {
                    binding.heartRateItem.setValue(item);
                }
            });
        } else {
            heartRatePicker.binding.wheelView.setCurrentPosition(index);
        }
        heartRatePicker.show();
    }

    /**
     * Works like showGenderPicker for the weight wheel; onClickView passes the shown value minus
     * 30 as the index.
     */
    public final void showWeightPicker(int index) {
        if (weightPicker == null) {
            weightPicker = new WheelPickerDialog(this, getString(2131755487),
                    9, index, weightOptions);
            weightPicker.setOnItemSelectedListener(new OnTextListener() {
                @Override
                public void onTextChanged(String item) {
                    binding.weightItem.setValue(item);
                }
            });
        } else {
            weightPicker.binding.wheelView.setCurrentPosition(index);
        }
        weightPicker.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses every picker that is showing, so none stays up while the screen is paused.
        if (genderPicker != null && genderPicker.isShowing()) {
            genderPicker.dismiss();
        }

        if (heightPicker != null && heightPicker.isShowing()) {
            heightPicker.dismiss();
        }

        if (weightPicker != null && weightPicker.isShowing()) {
            weightPicker.dismiss();
        }

        if (heartRatePicker != null && heartRatePicker.isShowing()) {
            heartRatePicker.dismiss();
        }

        if (birthdayPicker != null && birthdayPicker.isShowing()) {
            birthdayPicker.dismiss();
        }
    }

    @Override
    public void onPauseCleanup() {
        // Disposes whatever subscription disposable holds when the screen pauses.
        NetworkUtils.disposeQuietly(disposable);
    }
}
