// Replacement for the image cropper library's view CropImageView (Android-Image-Cropper, bundled
// under com.renrafen.crop.view, not served here): a plain working crop view with the members the
// crop screen (com/renrafen/crop/EditCropActivity.kt, app/crop/work/CropSaveLauncher.kt) uses.
// It shows the image fitted into the view, a movable and resizable crop window over it (optionally
// with a fixed aspect ratio and a maximum size in image pixels), turns the image in quarter turns,
// and returns the part of the image under the crop window.
package com.renrafen.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import android.media.ExifInterface;
import android.os.Build;

import java.io.InputStream;

/**
 * This stub draws the fitted image and the crop window itself as a single View, whereas the
 * library's CropImageView is a FrameLayout that holds an image view and an overlay view. Here the
 * crop window is always a rectangle, and the image never zooms toward the window, unlike the
 * library, which offers an oval crop shape and auto-zoom. The setImageUriAsync overload that takes
 * a Parcelable is added in this stub, and it fails for anything but a Uri.
 */
public class CropImageView extends View {

    /** Told on the main thread when an image started by {@link #setImageUriAsync} has loaded or failed. */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** Longest side, in pixels, an image is decoded to; larger images are sampled down. */
    private static final int MAX_DECODE_SIZE = 4096;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix drawMatrix = new Matrix();
    private final Path dimPath = new Path();

    /** The image as decoded (EXIF orientation applied). */
    private Bitmap sourceBitmap;
    /** {@link #sourceBitmap} turned by {@link #rotation}: the image shown and cropped. */
    private Bitmap shownBitmap;
    private int rotation;

    /** Where the shown image lies in the view, and the crop window inside it (view pixels). */
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    /** Shown image pixels per view pixel is 1 / scale. */
    private float scale = 1f;

    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private int loadGeneration;

    // touch state
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT = 2;
    private static final int TOUCH_TOP = 4;
    private static final int TOUCH_RIGHT = 8;
    private static final int TOUCH_BOTTOM = 16;
    private int touchMode = TOUCH_NONE;
    private float lastX;
    private float lastY;
    private final float touchRadius;
    private final float minCropSize;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minCropSize = 42 * density;
        dimPaint.setColor(0x99000000);
        dimPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        guidePaint.setColor(0x88FFFFFF);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(density / 2);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3 * density);
    }

    // ---- image ----

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    /** Same as {@link #setImageUriAsync(Uri)} for a value read as a Parcelable; anything but a Uri fails. */
    public void setImageUriAsync(Parcelable uri) {
        if (uri instanceof Uri) {
            setImageUriAsync((Uri) uri);
        } else {
            final int generation = ++loadGeneration;
            final Exception error = new IllegalArgumentException("Not an image Uri: " + uri);
            mainHandler.post(() -> {
                if (generation == loadGeneration && onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, null, error);
                }
            });
        }
    }

    /** Decodes the image at [uri] off the main thread, then shows it with a fresh crop window. */
    public void setImageUriAsync(final Uri uri) {
        final int generation = ++loadGeneration;
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = decode(context, uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (generation != loadGeneration) {
                    return; // a newer image was set meanwhile
                }
                if (result != null) {
                    setBitmap(result);
                }
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        }, "CropImageView-load").start();
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalStateException("Cannot decode image: " + uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IllegalStateException("Cannot decode image: " + uri);
        }
        int degrees = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null && Build.VERSION.SDK_INT >= 24) {
                switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degrees = 270;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ignored) {
            // no readable EXIF: the image is shown as stored
        }
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (turned != bitmap) {
                bitmap.recycle();
            }
            bitmap = turned;
        }
        return bitmap;
    }

    private void setBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        rotation = 0;
        shownBitmap = bitmap;
        layoutImage(true);
    }

    // ---- options ----

    /** The width:height ratio the crop window keeps while {@link #setFixedAspectRatio} is on. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Aspect ratio must be positive");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        if (fixedAspectRatio) {
            resetCropRect();
            invalidate();
        }
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        if (this.fixedAspectRatio != fixedAspectRatio) {
            this.fixedAspectRatio = fixedAspectRatio;
            resetCropRect();
            invalidate();
        }
    }

    /** The largest crop window, in image pixels. */
    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth > 0 ? maxWidth : Integer.MAX_VALUE;
        this.maxHeight = maxHeight > 0 ? maxHeight : Integer.MAX_VALUE;
        clampCropRect();
        invalidate();
    }

    /** Turns the image by [degrees] (a multiple of 90; negative turns counter-clockwise) and resets the crop window. */
    public void rotateImage(int degrees) {
        if (sourceBitmap == null) {
            return;
        }
        rotation = ((rotation + degrees) % 360 + 360) % 360;
        if (shownBitmap != sourceBitmap) {
            shownBitmap.recycle();
        }
        if (rotation == 0) {
            shownBitmap = sourceBitmap;
        } else {
            Matrix m = new Matrix();
            m.postRotate(rotation);
            shownBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), m, true);
        }
        layoutImage(true);
    }

    /** Back to the image as loaded: no rotation and a fresh crop window. */
    public void reset() {
        if (sourceBitmap == null) {
            return;
        }
        if (shownBitmap != sourceBitmap) {
            shownBitmap.recycle();
        }
        rotation = 0;
        shownBitmap = sourceBitmap;
        layoutImage(true);
    }

    /** The part of the (rotated) image under the crop window, or null while no image is shown. */
    public Bitmap getCroppedImage() {
        Bitmap bitmap = shownBitmap;
        if (bitmap == null || cropRect.isEmpty() || scale <= 0f) {
            return null;
        }
        int left = Math.round((cropRect.left - imageRect.left) / scale);
        int top = Math.round((cropRect.top - imageRect.top) / scale);
        int right = Math.round((cropRect.right - imageRect.left) / scale);
        int bottom = Math.round((cropRect.bottom - imageRect.top) / scale);
        left = Math.max(0, Math.min(left, bitmap.getWidth() - 1));
        top = Math.max(0, Math.min(top, bitmap.getHeight() - 1));
        right = Math.max(left + 1, Math.min(right, bitmap.getWidth()));
        bottom = Math.max(top + 1, Math.min(bottom, bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    // ---- layout ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage(true);
    }

    private void layoutImage(boolean resetCrop) {
        Bitmap bitmap = shownBitmap;
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || viewW <= 0 || viewH <= 0) {
            imageRect.setEmpty();
            cropRect.setEmpty();
            invalidate();
            return;
        }
        scale = Math.min(viewW / (float) bitmap.getWidth(), viewH / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (viewW - w) / 2f;
        float top = getPaddingTop() + (viewH - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
        drawMatrix.reset();
        drawMatrix.postScale(scale, scale);
        drawMatrix.postTranslate(left, top);
        if (resetCrop) {
            resetCropRect();
        }
        invalidate();
    }

    /** The largest window (of the fixed ratio, if set) centred in the image, within the size limit. */
    private void resetCropRect() {
        if (imageRect.isEmpty()) {
            cropRect.setEmpty();
            return;
        }
        float w = imageRect.width();
        float h = imageRect.height();
        if (fixedAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        cropRect.set(imageRect.centerX() - w / 2f, imageRect.centerY() - h / 2f,
                imageRect.centerX() + w / 2f, imageRect.centerY() + h / 2f);
        clampCropRect();
    }

    /** Shrinks the window to the size limit (keeping its centre and ratio) and keeps it inside the image. */
    private void clampCropRect() {
        if (cropRect.isEmpty()) {
            return;
        }
        float maxW = maxWidth == Integer.MAX_VALUE ? Float.MAX_VALUE : maxWidth * scale;
        float maxH = maxHeight == Integer.MAX_VALUE ? Float.MAX_VALUE : maxHeight * scale;
        float w = cropRect.width();
        float h = cropRect.height();
        float shrink = Math.min(1f, Math.min(maxW / w, maxH / h));
        if (shrink < 1f) {
            w *= shrink;
            h *= shrink;
            float cx = cropRect.centerX();
            float cy = cropRect.centerY();
            cropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        }
        float dx = 0f;
        float dy = 0f;
        if (cropRect.left < imageRect.left) dx = imageRect.left - cropRect.left;
        else if (cropRect.right > imageRect.right) dx = imageRect.right - cropRect.right;
        if (cropRect.top < imageRect.top) dy = imageRect.top - cropRect.top;
        else if (cropRect.bottom > imageRect.bottom) dy = imageRect.bottom - cropRect.bottom;
        cropRect.offset(dx, dy);
        cropRect.intersect(imageRect);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = shownBitmap;
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint);
        if (cropRect.isEmpty()) {
            return;
        }
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(imageRect, Path.Direction.CW);
        dimPath.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        float thirdW = cropRect.width() / 3f;
        float thirdH = cropRect.height() / 3f;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, guidePaint);
            canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, guidePaint);
        }
        canvas.drawRect(cropRect, borderPaint);
        float len = Math.min(touchRadius, Math.min(cropRect.width(), cropRect.height()) / 3f);
        drawCorner(canvas, cropRect.left, cropRect.top, len, len);
        drawCorner(canvas, cropRect.right, cropRect.top, -len, len);
        drawCorner(canvas, cropRect.left, cropRect.bottom, len, -len);
        drawCorner(canvas, cropRect.right, cropRect.bottom, -len, -len);
    }

    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, cornerPaint);
        canvas.drawLine(x, y, x, y + dy, cornerPaint);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shownBitmap == null || cropRect.isEmpty() || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                if (touchMode != TOUCH_NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_NONE) {
                    return false;
                }
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (touchMode == TOUCH_MOVE) {
                    moveCrop(dx, dy);
                } else {
                    resizeCrop(dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return touchMode != TOUCH_NONE;
        }
    }

    private int hitTest(float x, float y) {
        int mode = TOUCH_NONE;
        boolean nearV = y > cropRect.top - touchRadius && y < cropRect.bottom + touchRadius;
        boolean nearH = x > cropRect.left - touchRadius && x < cropRect.right + touchRadius;
        if (nearV && Math.abs(x - cropRect.left) < touchRadius) mode |= TOUCH_LEFT;
        else if (nearV && Math.abs(x - cropRect.right) < touchRadius) mode |= TOUCH_RIGHT;
        if (nearH && Math.abs(y - cropRect.top) < touchRadius) mode |= TOUCH_TOP;
        else if (nearH && Math.abs(y - cropRect.bottom) < touchRadius) mode |= TOUCH_BOTTOM;
        if (fixedAspectRatio && mode != TOUCH_NONE && (mode & (TOUCH_LEFT | TOUCH_RIGHT)) != 0
                && (mode & (TOUCH_TOP | TOUCH_BOTTOM)) == 0) {
            // with a fixed ratio an edge drags its nearer corner, so width and height change together
            mode |= y < cropRect.centerY() ? TOUCH_TOP : TOUCH_BOTTOM;
        } else if (fixedAspectRatio && (mode & (TOUCH_TOP | TOUCH_BOTTOM)) != 0
                && (mode & (TOUCH_LEFT | TOUCH_RIGHT)) == 0) {
            mode |= x < cropRect.centerX() ? TOUCH_LEFT : TOUCH_RIGHT;
        }
        if (mode == TOUCH_NONE && cropRect.contains(x, y)) {
            mode = TOUCH_MOVE;
        }
        return mode;
    }

    private void moveCrop(float dx, float dy) {
        dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    private void resizeCrop(float dx, float dy) {
        float maxW = maxWidth == Integer.MAX_VALUE ? imageRect.width() : Math.min(imageRect.width(), maxWidth * scale);
        float maxH = maxHeight == Integer.MAX_VALUE ? imageRect.height() : Math.min(imageRect.height(), maxHeight * scale);
        float left = cropRect.left;
        float top = cropRect.top;
        float right = cropRect.right;
        float bottom = cropRect.bottom;
        if ((touchMode & TOUCH_LEFT) != 0) left = clamp(left + dx, Math.max(imageRect.left, right - maxW), right - minCropSize);
        if ((touchMode & TOUCH_RIGHT) != 0) right = clamp(right + dx, left + minCropSize, Math.min(imageRect.right, left + maxW));
        if ((touchMode & TOUCH_TOP) != 0) top = clamp(top + dy, Math.max(imageRect.top, bottom - maxH), bottom - minCropSize);
        if ((touchMode & TOUCH_BOTTOM) != 0) bottom = clamp(bottom + dy, top + minCropSize, Math.min(imageRect.bottom, top + maxH));
        if (fixedAspectRatio) {
            // the height follows the width; where that leaves the image, the width follows the height
            float ratio = aspectRatioX / (float) aspectRatioY;
            float w = right - left;
            float h = w / ratio;
            float roomH = (touchMode & TOUCH_TOP) != 0 ? bottom - imageRect.top : imageRect.bottom - top;
            if (h > roomH || h > maxH) {
                h = Math.min(roomH, maxH);
                w = h * ratio;
            }
            if ((touchMode & TOUCH_LEFT) != 0) left = right - w; else right = left + w;
            if ((touchMode & TOUCH_TOP) != 0) top = bottom - h; else bottom = top + h;
        }
        cropRect.set(left, top, right, bottom);
    }

    private static float clamp(float value, float min, float max) {
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(value, max));
    }
}
