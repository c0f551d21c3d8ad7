package app.selfie.liveness.session

import co.quarofen.livenesscheck.camera.Camera2Source

/** The capture session of a Camera2Source that only shows the preview: started the same way. */
class PreviewSessionCallback(source: Camera2Source) : ImageSessionCallback(source)
