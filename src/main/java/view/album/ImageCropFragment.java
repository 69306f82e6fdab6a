/*
 * Crop screen built on uCrop views that loads one image, lets the user crop it, and reports the
 * result to a single CropCallback. onCreateView binds the views and lays a clickable blocking view
 * over the root. onViewCreated then either launches the camera and, once the capture returns,
 * loads it after a 300 ms delay, or loads the input and output URIs straight from the arguments.
 * loadImage applies the bundle options through readOptions and sets the image. The transform
 * listener unblocks the screen when loading completes. Success, crop failure, load failure and the
 * back button each end with closeFragment.
 */
package view.album;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.environs.SsgApplication;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.util.ArrayList;

import unnamed.MediaFileUtils;
import kr.co.minolio.R;
import unnamed.DisplayUtils;
import unnamed.FragmentUtils;
import unnamed.ImageUploadUtils2Kt;

import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;

public class ImageCropFragment extends TalkBaseFragment {

	/**
	 * Quality used when the arguments carry no compression quality.
	 */
	public static final int DEFAULT_COMPRESS_QUALITY = 90;

	/**
	 * Format used when the arguments carry no format name, or an empty one.
	 */
	public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

	public File inputFile;
	public File outputFile;
	public Bundle argumentBundle;
	public UCropView ucropView;
	public GestureCropImageView cropImageView;
	public OverlayView overlayView;
	public View blockingView;
	public View descView;
	public View backButton;
	public View cropButton;
	/**
	 * True from construction until the image finishes loading, and again once a crop starts.
	 */
	public boolean cropInProgress;
	/**
	 * Captured only on the gallery path, right after loading from the arguments.
	 */
	public float currentScale;

	/**
	 * Target width divided by height, as set by readOptions, where 0 means no fixed ratio.
	 * updateDescMargin also reads it.
	 */
	public float aspectRatio = 0;


	public Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
	public int compressQuality = DEFAULT_COMPRESS_QUALITY;
	/**
	 * Index 0 enables scaling and index 1 enables rotation.
	 */
	public boolean[] allowedGestures = new boolean[]{true, true};

	public boolean useCamera;

	/**
	 * Handler() binds to the looper of the thread that constructs the fragment, and it runs the
	 * delayed camera-result load.
	 */
	public Handler handler = new Handler();

	public CropCallback cropCallback;


	/**
	 * These codes go to onCropError: -100 for load failure, -200 for crop failure, and -999 when
	 * the user leaves with the back button.
	 */
	public static int ERROR_CODE_IMAGE_LOAD_FAIL = -100;
	public static int ERROR_CODE_CROP_FAIL = -200;
	public static int CANCLE_CROP = -999;

	public ImageCropFragment(){
		this.cropInProgress = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_image_crop,container,false);
		initView(rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		argumentBundle = getArgumentBundle();

		useCamera = argumentBundle.getBoolean("useCamera");//camera 사용

		if(useCamera){
			Uri outputUri = argumentBundle.getParcelable("com.yalantis.ucrop.OutputUri");
			Uri inputUri = argumentBundle.getParcelable("com.yalantis.ucrop.InputUri");

			// On the camera path, inputFile is where the capture is written and outputFile is
			// where the crop is saved. 100 is the request code that onActivityResult matches.
			outputFile = new File(outputUri.getPath());
			inputFile = new File(inputUri.getPath());
			MediaFileUtils.startCamera(this, inputFile, 100);

		}else{

			loadFromArguments(argumentBundle);
			currentScale = cropImageView.getCurrentScale();

		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode == 101){
			// The camera is relaunched only when at least two results came back and the first two
			// are both granted.
			if(grantResults.length > 1 &&
					grantResults[0] == PackageManager.PERMISSION_GRANTED &&
					grantResults[1] == PackageManager.PERMISSION_GRANTED
			){
				MediaFileUtils.startCamera(this, inputFile, 100);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(resultCode == Activity.RESULT_OK){
			if(requestCode == 100){
				// The load runs 300 ms later on the handler, and only if the capture result
				// resolves to a URI. It uses the camera file as input and outputFile as output.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(MediaFileUtils.getCameraCaptureImageResultUri(getContext(), data, inputFile.getAbsolutePath()) != null){
							loadImage(argumentBundle,Uri.fromFile(inputFile),Uri.fromFile(outputFile));

						}
					}
				},300);
			}
		} else {
			if(requestCode == 100){
				// A cancelled capture removes this fragment by its tag without notifying
				// cropCallback.
				FragmentUtils.remove(getActivity(),getTag());
			}
		}
	}

	@Override
	public boolean onBackPressed() {
		return super.onBackPressed();
	}

	public final void initView(View rootView){
		descView = rootView.findViewById(R.id.tvDesc);
		setupUCropView(rootView.findViewById(R.id.ucrop));
		// The blocking view is added after the layout's children, so it sits on top and takes
		// touches until the image has loaded.
		addBlockingView(rootView.findViewById(R.id.root));
		cropButton = rootView.findViewById(R.id.crop_btn);
		bindCropButton(cropButton);
		backButton = rootView.findViewById(R.id.back_btn);
		backButton.setOnClickListener(this::onBackClicked);
	}

	public void bindCropButton(View button){
		button.setOnClickListener(this::onCropClicked);
	}


	private void onBackClicked(View view) {

		if(cropCallback != null){
			// Cancelling reports CANCLE_CROP with a null throwable before the fragment closes.
			cropCallback.onCropError(CANCLE_CROP,null);

		}
		closeFragment();
	}

	private void onCropClicked(View view) {
		cropImage();
	}

	public void setupUCropView(UCropView ucropView){
		this.ucropView = ucropView;
		ucropView.setPadding(0, 0, 0, 0);
		cropImageView = this.ucropView.getCropImageView();

		overlayView  = this.ucropView.getOverlayView();
		// The negative padding moves the overlay's left and right edges 1dp outward, and the
		// layout request is posted so it runs after this padding is applied.
		overlayView.setPadding(-DisplayUtils.dpToPx(getContext(), 1),0,-DisplayUtils.dpToPx(getContext(), 1), 0);
		overlayView.post(new Runnable() {
			@Override
			public void run() {
				overlayView.requestLayout();
			}
		});
		cropImageView.setTransformImageListener(transformListener);


	}

	public void postDescMargin(){
		descView.post(this::updateDescMargin);
	}

	private void updateDescMargin(){
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)descView.getLayoutParams();
		// The bottom margin is half the height that a full-display-width crop area would have.
		// Example: a 1080 px display and a ratio of 1.5 give 720 px, so the margin is 360 px.
		params.setMargins(0,0,0,(int) ((DisplayUtils.getDisplayWidth(SsgApplication.sActivityContext) / aspectRatio)/2f));
		descView.setLayoutParams(params);
		descView.requestLayout();
	}

	public void addBlockingView(ConstraintLayout constraintLayout){
		if(blockingView == null){
			blockingView = new View(getContext());
			ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			blockingView.setLayoutParams(params);
			blockingView.setClickable(true);
		}
		// A view can have only one parent, and addView throws if it already has one, so the view
		// is detached first.
		if(blockingView.getParent() instanceof ViewGroup){
			((ViewGroup) blockingView.getParent()).removeView(blockingView);
		}
		constraintLayout.addView(blockingView);
	}

	public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
		@Override
		public void onLoadComplete() {
			ucropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
			// Loading is done, so touches pass through to the crop view again.
			blockingView.setClickable(false);
			cropInProgress = false;
			// Posted after loading, when readOptions has already set aspectRatio.
			postDescMargin();
		}

		@Override
		public void onLoadFailure(@NonNull Exception e) {
			notifyLoadFailure(e);
			closeFragment();
		}

		@Override
		public void onRotate(float currentAngle) {

		}

		@Override
		public void onScale(float currentScale) {

		}
	};

	/**
	 * Hook for subclasses, called right after the image URI has been handed to the crop view.
	 */
	public void onImageReady(){

	}



	public void cropImage() {
		// Touches stay blocked for the rest of the fragment's life, because both crop outcomes
		// close it.
		blockingView.setClickable(true);
		cropInProgress = true;

		onBeforeCrop();

		cropImageView.cropAndSaveImage(compressFormat, compressQuality, new BitmapCropCallback() {

			@Override
			public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY) {
				notifyCropResult(resultUri, cropImageView.getTargetAspectRatio(), offsetX, offsetY);
				onCropCompleted();
				closeFragment();
			}

			@Override
			public void onCropFailure(@NonNull Throwable t) {
				notifyCropFailure(t);
				closeFragment();
			}
		});
	}

	/**
	 * Hook for subclasses, called after input is blocked and before cropping starts.
	 */
	public void onBeforeCrop(){

	}

	/**
	 * Hook for subclasses, called after a successful crop has been reported and before the
	 * fragment closes.
	 */
	public void onCropCompleted(){

	}


	public void notifyCropResult(Uri uri, float aspectRatio, int width, int height) {
		if(cropCallback != null){
			cropCallback.onCropResult(uri,width,height);
		}
	}

	public void notifyCropFailure(Throwable t){
		if(cropCallback != null){
			cropCallback.onCropError(ERROR_CODE_CROP_FAIL,t);
		}
	}

	public void notifyLoadFailure(Throwable t){
		if(cropCallback != null){
			cropCallback.onCropError(ERROR_CODE_IMAGE_LOAD_FAIL,t);
		}
	}

	public final void readOptions(@NonNull Bundle bundle) {
		String compressFormatName = bundle.getString("com.yalantis.ucrop.CompressionFormatName");

		// An unknown name makes valueOf throw IllegalArgumentException, and an empty or missing
		// name falls through to the default below.
		compressFormat = !TextUtils.isEmpty(compressFormatName)
				? Bitmap.CompressFormat.valueOf(compressFormatName)
				: null;

		compressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

		compressQuality = bundle.getInt("com.yalantis.ucrop.CompressionQuality", DEFAULT_COMPRESS_QUALITY);

		// Gestures options
		boolean[] allowedGestures = bundle.getBooleanArray("com.yalantis.ucrop.AllowedGestures");
		// The array is applied only when it has exactly two entries. Any other length keeps the
		// previous settings.
		if (allowedGestures != null && allowedGestures.length == 2) {
			this.allowedGestures = allowedGestures;

			setGesturesEnabled(allowedGestures[0], allowedGestures[1]);
		}

		cropImageView.setMaxBitmapSize(bundle.getInt("com.yalantis.ucrop.MaxBitmapSize", 0));
		cropImageView.setMaxScaleMultiplier(bundle.getFloat("com.yalantis.ucrop.MaxScaleMultiplier", 10.0f));
		cropImageView.setImageToWrapCropBoundsAnimDuration(bundle.getInt("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));

		// Crop image view options
		overlayView.setFreestyleCropEnabled(bundle.getBoolean("com.yalantis.ucrop.FreeStyleCrop", false));
		overlayView.setDimmedColor(bundle.getInt("com.yalantis.ucrop.DimmedLayerColor", getResources().getColor(R.color.black_alpha60)));
		overlayView.setCircleDimmedLayer(bundle.getBoolean("com.yalantis.ucrop.CircleDimmedLayer", false));
		overlayView.setShowCropFrame(bundle.getBoolean("com.yalantis.ucrop.ShowCropFrame", true));
		overlayView.setCropFrameColor(bundle.getInt("com.yalantis.ucrop.CropFrameColor", getResources().getColor(R.color.white)));
		overlayView.setCropFrameStrokeWidth(DisplayUtils.dpToPx(getFragmentActivity(), 0));
		overlayView.setShowCropGrid(bundle.getBoolean("com.yalantis.ucrop.ShowCropGrid", true));
		overlayView.setCropGridRowCount(bundle.getInt("com.yalantis.ucrop.CropGridRowCount", 2));
		overlayView.setCropGridColumnCount(bundle.getInt("com.yalantis.ucrop.CropGridColumnCount", 2));
		overlayView.setCropGridColor(bundle.getInt("com.yalantis.ucrop.CropGridColor", getResources().getColor(R.color.white)));
		overlayView.setCropGridStrokeWidth(DisplayUtils.dpToPx(getFragmentActivity(), 0));

		// Aspect ratio options
		float aspectRatioX = bundle.getFloat("com.yalantis.ucrop.AspectRatioX");
		float aspectRatioY = bundle.getFloat("com.yalantis.ucrop.AspectRatioY");

		int aspectRationSelectedByDefault = bundle.getInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
		ArrayList<AspectRatio> aspectRatioList = bundle.getParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions");

		// An explicit X and Y take priority, then the selected entry of the options list if its
		// index is in range, and otherwise 0. Example: X 16 and Y 9 give about 1.78.
		if (aspectRatioX > 0 && aspectRatioY > 0) {

			aspectRatio = aspectRatioX / aspectRatioY;

		} else if (aspectRatioList != null && aspectRationSelectedByDefault < aspectRatioList.size()) {
			aspectRatio = aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioX() / aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioY();
		} else {
			aspectRatio = 0;
		}

		cropImageView.setTargetAspectRatio(aspectRatio);

		// Result bitmap max size options
		int maxSizeX = bundle.getInt("com.yalantis.ucrop.MaxSizeX", 0);
		int maxSizeY = bundle.getInt("com.yalantis.ucrop.MaxSizeY", 0);

		// A result size limit is set only when both dimensions are positive.
		if (maxSizeX > 0 && maxSizeY > 0) {
			cropImageView.setMaxResultImageSizeX(maxSizeX);
			cropImageView.setMaxResultImageSizeY(maxSizeY);
		}
	}

	public final void setGesturesEnabled(boolean scaleEnabled, boolean rotationEnabled) {
		cropImageView.setScaleEnabled(scaleEnabled);
		cropImageView.setRotateEnabled(rotationEnabled);
	}

	public void loadFromArguments(@NonNull Bundle bundle) {

		Uri inputUri = bundle.getParcelable("com.yalantis.ucrop.InputUri");
		Uri outputUri = bundle.getParcelable("com.yalantis.ucrop.OutputUri");

		loadImage(bundle,inputUri,outputUri);
	}

	public void loadImage(@NonNull Bundle bundle,Uri inputUri, Uri outputUri ){
		// Options are read before the URI checks, so they apply even when loading fails. They also
		// need the views bound in initView.
		readOptions(bundle);
		if (inputUri != null && outputUri != null) {
			try {

				// No resized image: reported as a load failure, and the fragment closes.
				if( ImageUploadUtils2Kt.getResizedImageUri(SsgApplication.sActivityContext, inputUri) == null ) {
					throw new IllegalStateException("Resized image not found");
				}

				// The buttons appear only after the resize check passes and just before the image
				// is set.
				backButton.setVisibility(View.VISIBLE);
				cropButton.setVisibility(View.VISIBLE);

				cropImageView.setImageUri(inputUri, outputUri);
				onImageReady();
			} catch (Exception e) {
				notifyLoadFailure(e);
				closeFragment();
			}
		} else {
			// A missing input or output URI is reported as a load failure with a
			// NullPointerException, and the fragment then closes.
			notifyLoadFailure(new NullPointerException("Both input and output Uri must be specified"));
			closeFragment();
		}
	}


	@Override
	public boolean isSubFragment() {
		return true;
	}

	/**
	 * Receives either the cropped URI with its offsets, or an error code with the throwable, which
	 * is null when the user cancels.
	 */
	public static interface CropCallback{
		public void onCropResult(Uri uri, int offsetX, int offsetY);
		public void onCropError(int errorCode, Throwable t);
	}

	public void setOnCropListener(CropCallback cropCallback){
		// Only one callback is kept, so a later call replaces the earlier one.
		this.cropCallback = cropCallback;
	}
}
