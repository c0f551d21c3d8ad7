package app.selfie.liveness.session

import android.hardware.camera2.CameraCaptureSession
import co.quarofen.livenesscheck.camera.Camera2Source

/**
 * The capture session of a Camera2Source whose frames go to the preview and to the face check:
 * once configured it becomes the source's session and the repeating preview request starts; a
 * session that cannot be configured leaves the camera without preview.
 */
open class ImageSessionCallback(private val source: Camera2Source) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(session: CameraCaptureSession) {
        source.captureSession = session
        Camera2Source.updatePreview(source)
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        source.captureSession = null
    }
}
