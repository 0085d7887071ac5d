/*
 * Hosts the crop screen: it reads an image Parcelable and CropParams from the launching Intent,
 * configures the CropImageView from those params, and routes button clicks to rotate, reset,
 * cancel or save. Saving hands this activity to CropSaveLauncher, run in lifecycleScope on the
 * main dispatcher, so the crop result is produced outside this class. cropParams and binding are
 * internal, so they are visible across the module. Missing params fall back to CropParams
 * defaults, and a missing image leaves the view without an image.
 */
package com.renrafen.crop

import mivatia.ai.R
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.ads.logging.ClickGuard
import com.renrafen.crop.databinding.ActivityEditCropBinding
import com.renrafen.crop.view.CropImageView
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.crop.work.CropSaveLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditCropActivity : AppCompatActivity(), View.OnClickListener  {
    internal lateinit var cropParams: CropParams
    internal lateinit var binding: ActivityEditCropBinding
    private var imageUri: Parcelable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusBarColor: Int = ContextCompat.getColor(this, R.color.bg)
        binding = ActivityEditCropBinding.inflate(LayoutInflater.from(this)).also { binding2 ->
            setContentView(binding2.root)
        }
        statusBar {
            color = statusBarColor
        }
        navigationBar {
            color = statusBarColor
        }
        // On API 33 and above, the typed BundleCompat lookup is used. Older releases use the
        // deprecated untyped getParcelable.
        imageUri = intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= 33) BundleCompat.getParcelable(it, "uri", Parcelable::class.java)
            else it.getParcelable<Parcelable>("uri")
        }
        // The as? cast turns a value of the wrong type into null, which then falls back to default
        // CropParams.
        cropParams =
            intent?.extras?.let {
                if (Build.VERSION.SDK_INT >= 33) BundleCompat.getParcelable(it, "arg_params", CropParams::class.java)
                else it.getParcelable<Parcelable>("arg_params") as? CropParams
            } ?: CropParams()
        // The image loads asynchronously, and the registered completion callback currently does
        // nothing.
        imageUri?.let {
            binding.cropImageView.setImageUriAsync(it)
            binding.cropImageView.setOnSetImageUriCompleteListener(this::onLoadingCallback)
        }
        // The ratio is set before the lock is enabled. With aspectRatioX=16 and aspectRatioY=9 the
        // crop window is held at 16:9, and the defaults give 1:1.
        if (cropParams.fixedRatio) {
            binding.cropImageView.setAspectRatio(cropParams.aspectRatioX, cropParams.aspectRatioY)
            binding.cropImageView.setFixedAspectRatio(true)
        } else {
            binding.cropImageView.setFixedAspectRatio(false)
        }
        binding.cropImageView.setMaxSize(cropParams.maxW, cropParams.maxH)

        binding.rotateButton.setOnClickListener(this)
        binding.resetButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        // LoadingView shows itself when constructed, so it is hidden here until something shows it
        // again.
        binding.loadingView.hide()
    }

    private fun onLoadingCallback(view: CropImageView, uri: Uri?, error: Exception?) {
    }

    override fun onClick(v: View) {
        // Rapid repeat taps are dropped before any action runs.
        if (ClickGuard.isFastClick(v)) return
        if (v.id == R.id.rotateButton) {
            // Each tap turns the image a further 90 degrees in the negative direction.
            binding.cropImageView.rotateImage(-90)
        } else if (v.id == R.id.resetButton) {
            binding.cropImageView.reset()
        } else if (v.id == R.id.closeButton || v.id == R.id.iv_close) {
            // Both close controls end the screen with RESULT_CANCELED.
            setResult(RESULT_CANCELED)
            finish()
        } else if (v.id == R.id.doneButton) {
            lifecycleScope.launch(Dispatchers.Main, block = CropSaveLauncher(this))
        }
    }

    companion object
}
