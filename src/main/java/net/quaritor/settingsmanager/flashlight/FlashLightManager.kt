/*
 * Turns the device torch on and off and passes torch state changes to an attached listener.
 * hasFlash first checks the system feature flag, then asks each camera whether it reports a flash
 * unit. attachFlashlightListener must run before startTorchCallback, or no callback is registered.
 * The torch callback forwards changes only for camera id "0", while setTorchMode switches the
 * first camera in the list. Both methods overwrite the shared cameraManager field.
 */
package net.quaritor.settingsmanager.flashlight

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlashLightManager @Inject constructor(
    @ApplicationContext val context: Context,
) {

    /**
     * Only torch changes reported for this id reach flashlightListener.
     */
    private val cameraId: String = "0"
    private var cameraManager: CameraManager? = null
    /**
     * This is the package's own TorchCallback type, not CameraManager.TorchCallback, and it is set
     * only through attachFlashlightListener.
     */
    lateinit var flashlightListener: TorchCallback

    fun hasFlash(): Boolean {
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            return true
        } else {
            val cManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // Returns true at the first camera whose FLASH_INFO_AVAILABLE is true. A null value
            // counts as no flash, and an empty id list gives false.
            for (id in cManager.cameraIdList) {
                val characteristics = cManager.getCameraCharacteristics(id)
                val flashAvailable =
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                if (flashAvailable == true)
                    return true
            }
            return false
        }
    }

    fun startTorchCallback() {
        // Without an attached listener the call does nothing, so a later attach needs another call
        // here.
        if (this::flashlightListener.isInitialized) {
            cameraManager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

            val torchCallback: CameraManager.TorchCallback =
                object : CameraManager.TorchCallback() {
                    override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                        super.onTorchModeChanged(cameraId, enabled)
                        if (cameraId == this@FlashLightManager.cameraId)
                            flashlightListener.onTorchChanged(enabled)
                    }
                }
            // Handler() binds to the calling thread's Looper and throws if that thread has none.
            // Torch events are delivered on that thread.
            cameraManager?.registerTorchCallback(torchCallback, Handler())
        }
    }

    fun attachFlashlightListener(flashlightListener: TorchCallback) {
        this.flashlightListener = flashlightListener
    }

    fun setTorchMode(value: Boolean) {
        try {
            cameraManager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            if (cameraManager?.cameraIdList?.isNotEmpty() == true) {
                var cameraId: String?
                // The torch is switched on the first camera in the list.
                cameraId = cameraManager?.cameraIdList?.get(0)
                if (cameraId != null) {
                    cameraManager!!.setTorchMode(cameraId, value)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as the camera being in use, is only logged, so the caller gets no
            // sign that the torch did not change.
            Log.e("ContentValues", e.toString())
        }
    }
}
