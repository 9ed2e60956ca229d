package aistudio.aiheadshot.aiart.ui.camera;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;

import base.BaseActivity;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.ui.binding.ActivityCameraBinding;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.prefs.SharedPrefsStore;

import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.gallery2.PhotoUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class CameraActivity extends BaseActivity {
    /**
     * Replaced on every bind and null before the first one, so takePhoto needs a finished bind
     * before the capture button is tapped.
     */
    private ImageCapture imageCapture;
    private ActivityCameraBinding binding;
    /**
     * Tracks the torch request and the flash icon; onPause and a switch to the front lens set it
     * back to false.
     */
    private boolean flashOn = false;
    // 0 = front lens, 1 = back lens
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    private Dialog permissionDialog;

    /**
     * Set by each successful bindToLifecycle; onFlashClick reads its info and control.
     */
    private Camera camera;
    /**
     * Raw type, so every get() result is cast to ProcessCameraProvider; startCamera swaps in a new
     * future, and listeners added later attach to the current one.
     */
    private ListenableFuture cameraProviderFuture;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Starts loading the provider before any permission check; onResume may bind again, which
        // only replaces the use cases, since each bind unbinds everything first.
        startCamera();

        // Thiết lập sự kiện Click cho nút chụp ảnh
        binding.captureCard.setOnClickListener(this::takePhoto);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.flashButton.setOnClickListener(this::onFlashClick);
        binding.switchCameraButton.setOnClickListener(this::onSwitchCameraClick);
        permissionDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, StyleRes.SheetDialog);
        permissionDialog.setContentView(LayoutRes.bottom_sheet_allow_gallery);

        TextView tvGoSetting = permissionDialog.findViewById(ViewIds.tvGoSetting);
        TextView tvDesc = permissionDialog.findViewById(ViewIds.tvDesc);
        tvDesc.setText(getString(StringRes.access_camera));

        ImageView imgBanner = permissionDialog.findViewById(ViewIds.imgBanner);
        imgBanner.setImageResource(DrawableResources.ic_menu_camera);
        // Neither an outside touch nor back closes the sheet, so only the settings button
        // dismisses it.
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.setCancelable(false);
        tvGoSetting.setOnClickListener(this::onGoSettingClick);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag together with the icon keeps them in step, so the next flash tap asks
        // for the torch on.
        flashOn = false;
        binding.flashButton.setImageResource(DrawableResources.ic_flash_off);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the settings screen, so a permission
        // granted there gets bound.
        checkCameraPermission();
    }

    public void takePhoto(View view) {
        // Grows the button to PhotoUtils.dpFromPx(60) at once and shrinks it back to dpFromPx(56)
        // 200 ms later, as press feedback.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = PhotoUtils.dpFromPx(60);
        layoutParams.height = PhotoUtils.dpFromPx(60);
        view.requestLayout();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = PhotoUtils.dpFromPx(56);
                layoutParams.height = PhotoUtils.dpFromPx(56);
                view.requestLayout();
            }
        }, 200);

        // The current time in milliseconds gives each capture its own file name.
        File photo = new File(getExternalCacheDir() + File.separator + System.currentTimeMillis() + ".png");
        ImageCapture.OutputFileOptions options =
                new ImageCapture.OutputFileOptions.Builder(photo).build();
        // The main executor runs both callbacks on the UI thread, where setResult, finish and
        // Toast belong.
        imageCapture.takePicture(options, androidx.core.content.ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        Intent intent = new Intent();
                        intent.putExtra("image_uri", "file://" + photo.getAbsolutePath());
                        setResult(100, intent);
                        finish();

                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        // No result is set on failure, and the activity stays open for another
                        // try.
                        Toast.makeText(CameraActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity starts. Only a result with code 111, while camera permission is held, binds on the
     * current provider; get() waits if the future is still pending.
     */
    ActivityResultLauncher<Intent> settingsResultLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result != null) {
                if (result.getResultCode() == 111 && PhotoUtils.hasCameraPermission(CameraActivity.this)) {
                    try {
                        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                        bindCameraUseCases(cameraProvider);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    });

    /**
     * Each bind builds a new Preview on binding.scanView and a new ImageCapture, then binds them
     * to this activity's lifecycle for the lens in lensFacing.
     */
    private void bindCameraUseCases(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.scanView.getSurfaceProvider());

        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

        imageCapture = new ImageCapture.Builder()
                .build();
        try {
            // Releasing the earlier use cases first means a lens switch or a repeated bind never
            // holds two sets at once.
            cameraProvider.unbindAll();
            // A failure here, for example no camera matching lensFacing, is dropped, and camera
            // keeps its earlier value.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview,
                    imageCapture);
        } catch (Exception ignored) {
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI with this app's package name opens its own details page, where the
        // camera permission can be granted.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFlashClick(View view) {
        // The front lens has no flash
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            return;
        }
        // Needs a bound camera, which stays null until the first successful bind; each tap flips
        // the flag.
        flashOn = !flashOn;
        if (camera.getCameraInfo().hasFlashUnit())
            camera.getCameraControl().enableTorch(flashOn);
        // The icon follows flashOn even when hasFlashUnit is false.
        binding.flashButton.setImageResource(flashOn ? DrawableResources.ic_flash_on : DrawableResources.ic_flash_off);
    }

    private void onGoSettingClick(View view) {
        openAppSettings();
        permissionDialog.dismiss();
    }

    /**
     * Listener for onResume's permission check; it runs only after the future completes, so get()
     * returns at once.
     */
    private void bindAfterPermissionCheck() {
        try {
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            bindCameraUseCases(cameraProvider);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body as bindAfterPermissionCheck, but registered by startCamera for each new future.
     */
    private void bindAfterProviderReady() {
        try {
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            bindCameraUseCases(cameraProvider);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSwitchCameraClick(View view) {
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            lensFacing = CameraSelector.LENS_FACING_BACK;
        } else if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            lensFacing = CameraSelector.LENS_FACING_FRONT;
            // The front lens has no torch control here, so the flash state and icon go back to
            // off.
            flashOn = false;
            binding.flashButton.setImageResource(DrawableResources.ic_flash_off);
        }
        // A new provider future leads to bindCameraUseCases with the updated lensFacing.
        startCamera();
    }

    /**
     * Chooses between binding, the settings sheet and the system request by comparing the current
     * rationale state with a stored denied flag.
     */
    private void checkCameraPermission() {
        String[] requestPermission = PhotoUtils.cameraPermissions;
        // Only the first entry of PhotoUtils.cameraPermissions decides whether the rationale state is
        // checked.
        boolean showRequest = shouldShowRequestPermissionRationale(requestPermission[0]);

        // The flag is written only while it is false, so once the rationale state has been true it
        // stays true.
        if (!SharedPrefsStore.getInstance().isCameraDenied()) {
            SharedPrefsStore.getInstance().setCameraDenied(showRequest);
        }

        // Trace: on a first run showRequest and the stored flag are both false, so the system
        // request goes out; after one denial both are true, so it asks again; once the system
        // stops showing the rationale, false against a stored true shows the sheet.
        if (PhotoUtils.hasCameraPermission(this)) {
            cameraProviderFuture.addListener(this::bindAfterPermissionCheck, androidx.core.content.ContextCompat.getMainExecutor(this));
        } else if (!(showRequest == SharedPrefsStore.getInstance().isCameraDenied())) {
            // The system no longer asks, so point the user to the app settings
            if (!permissionDialog.isShowing()) {
                Window window = permissionDialog.getWindow();
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                permissionDialog.show();
            }
        } else {
            // Asks the system for the camera permissions under request code 111.
            androidx.core.app.ActivityCompat.requestPermissions(this, requestPermission, 111);
        }
    }

    private void startCamera() {
        // Replaces cameraProviderFuture, so later addListener calls in checkCameraPermission
        // attach to this new future.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(this::bindAfterProviderReady, androidx.core.content.ContextCompat.getMainExecutor(this));
    }
}
