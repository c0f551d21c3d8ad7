/*
 * Drives a Camera2 capture pipeline tied to a LifecycleOwner. On ON_START it creates two handler
 * threads, picks a camera and output sizes, and opens the device once the TextureView's surface
 * exists. On ON_STOP it closes the session and device and ends the threads. The device state
 * callback builds a preview request and a capture session that feeds the TextureView and, when an
 * image processor is given, an ImageReader whose frames are handed to a SelfieActivity one at a
 * time. A one-permit semaphore is held from the open request until the device callback answers,
 * and stop() takes it before closing anything.
 */
package co.quarofen.livenesscheck.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.selfie.liveness.CapturedImageStore
import app.selfie.liveness.FaceFrameProcessor
import app.selfie.liveness.session.ImageSessionCallback
import app.selfie.liveness.session.PreviewSessionCallback
import co.quarofen.livenesscheck.SelfieActivity
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Registers itself as a lifecycle observer at construction, so start() and stop() follow the
 * owner's ON_START and ON_STOP. The context is used only during construction, to get the camera
 * service and build the CapturedImageStore.
 */
class Camera2Source(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        textureView: TextureView,
        graphicOverlay: GraphicOverlay,
        frontFacing: Boolean,
        frameListener: Camera2Source.FaceCallback?,
        imageProcessor: Camera2Source.OpenErrorCallback?,
        onCameraErrorListener: Camera2Source.CameraErrorCallback
) : LifecycleObserver {

    /**
     * Created in setUpCameraOutputs only when imageProcessor is non-null, and onOpened reads it
     * only under that same condition.
     */
    private lateinit var imageReader: ImageReader

    /**
     * Runs on backgroundFrameHandler for each frame the reader queues. Only one image is handed
     * out at a time: it goes into the activity's currentImage slot and a FaceFrameProcessor is
     * posted to the activity's frameHandler. While the slot is full, new frames are closed at
     * once.
     */
    private val onImageAvailableListener = object: ImageReader.OnImageAvailableListener {
        override fun onImageAvailable(reader: ImageReader) {
            val image = reader.acquireNextImage()!!
            imageProcessor?.let {
                // The sensor orientation read in setUpCameraOutputs is passed along with the
                // frame.
                val rotation = sensorOrientation
                (it as SelfieActivity).let { activity ->
                    if (activity.previewWidth == 0) {
                        activity.previewWidth = activity.graphicOverlay.width
                    }
                    if (activity.previewHeight == 0) {
                        activity.previewHeight = activity.graphicOverlay.height
                    }
                    // The view's width is divided by the image height, and its height by the image
                    // width, matching the swapped aspect ratio set on the view in
                    // setUpCameraOutputs. For example, a 1080x1440 overlay with a 1440x1080 image
                    // gives circleScale 1080/1080 = 1.0 and ovalScale 1440/1440 = 1.0.
                    if (activity.circleScale == 0f) {
                        activity.circleScale = activity.previewWidth.toFloat() / image.height.toFloat()
                    }
                    if (activity.ovalScale == 0f) {
                        activity.ovalScale = activity.previewHeight.toFloat() / image.width.toFloat()
                    }

                    if (activity.currentImage == null) {
                        activity.currentImage = image
                        activity.frameHandler.post(FaceFrameProcessor(activity, rotation))
                    } else {
                        // Closing returns the buffer to the reader; with maxImages set to 2, the
                        // reader cannot hand out more images while two are held open.
                        image.close()
                    }
                }
            }
        }
    }

    /**
     * Camera device callbacks, session creation and the repeating request run on this thread. Both
     * threads are created in start() and quit in stop(), so each start gets a fresh pair.
     */
    private lateinit var backgroundThread: HandlerThread
    private lateinit var backgroundHandler: Handler

    /**
     * Carries the ImageReader frame callbacks and FrameDispatcher, keeping frame handling off the
     * camera callback thread.
     */
    private lateinit var backgroundFrameThread: HandlerThread
    private lateinit var backgroundFrameHandler: Handler

    /**
     * Set by setUpCameraOutputs to the last camera id whose facing matched; openCamera reads it,
     * so setUpCameraOutputs must run first.
     */
    private lateinit var cameraId: String
    private lateinit var previewSize: Size
    /**
     * Set in onOpened and cleared on close, disconnect or error; updatePreview does nothing while
     * it is null.
     */
    private var cameraDevice: CameraDevice? = null
    /**
     * A [CameraCaptureSession] for camera preview, set by its session callback once configured.
     */
    var captureSession: CameraCaptureSession? = null
    /**
     * [CaptureRequest.Builder] for the camera preview
     */
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    /**
     * Orientation of the camera sensor
     */
    private var sensorOrientation: Int = 0
    private val lifecycleOwner: LifecycleOwner
    private val textureView: TextureView
    private val frontFacing: Boolean
    private var frameListener: FaceCallback?
    private val imageProcessor: OpenErrorCallback?
    private val errorListener: CameraErrorCallback

    private val cameraManager: CameraManager
    private val imageStore: CapturedImageStore
    /**
     * One permit guards opening and closing. openCamera takes it before the open request, and it
     * stays held until onOpened, onDisconnected or onError releases it, so stop() waits for a
     * pending open to be answered before closing the device.
     */
    private val cameraOpenCloseLock = Semaphore(1)
    /**
     * These interfaces declare no members; the objects passed for them are cast to SelfieActivity
     * wherever their methods are needed.
     */
    interface FaceCallback {
    }

    interface OpenErrorCallback {
    }

    interface CameraErrorCallback {
    }

    init {
        this.lifecycleOwner = lifecycleOwner
        this.textureView = textureView
        this.frontFacing = frontFacing
        this.frameListener = null
        this.imageProcessor = imageProcessor
        this.errorListener = onCameraErrorListener
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The tables live in the companion and are shared, so each new instance appends the same
        // four keys again. SparseIntArray.append with an existing key replaces the value rather
        // than adding an entry.
        ORIENTATIONS.append(Surface.ROTATION_0, 90)
        ORIENTATIONS.append(Surface.ROTATION_90, 0)
        ORIENTATIONS.append(Surface.ROTATION_180, 270)
        ORIENTATIONS.append(Surface.ROTATION_270, 180)

        INVERSE_ORIENTATIONS.append(Surface.ROTATION_0, 270)
        INVERSE_ORIENTATIONS.append(Surface.ROTATION_90, 180)
        INVERSE_ORIENTATIONS.append(Surface.ROTATION_180, 90)
        INVERSE_ORIENTATIONS.append(Surface.ROTATION_270, 0)

        imageStore = CapturedImageStore(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun start() {
        // Threads come first because setUpCameraOutputs attaches the reader listener to
        // backgroundFrameHandler and openCamera routes device callbacks to backgroundHandler.
        // setUpCameraOutputs must precede openCamera, which needs cameraId, and onOpened needs
        // previewSize.
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread.looper)

        backgroundFrameThread = HandlerThread("CameraBackgroundFrame").also { it.start() }
        backgroundFrameHandler = Handler(backgroundFrameThread.looper)

        // If the SurfaceTexture is already available, "onSurfaceTextureAvailable" will not be
        // called, so the camera is opened and the preview started here.
        if (textureView.isAvailable) {
            setUpCameraOutputs()
            openCamera()
        } else {
            // Otherwise the listener runs setUpCameraOutputs and openCamera once the surface
            // appears.
            textureView.surfaceTextureListener = surfaceTextureListener
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stop() {
        // The session is closed before the device, and both under the open/close lock; acquire()
        // blocks until a pending open has been answered by the state callback.
        try {
            cameraOpenCloseLock.acquire()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
        } catch (e: InterruptedException) {
            (errorListener as SelfieActivity).showOpeningCameraError("Camera error while trying to acquire lock")
        } finally {
            cameraOpenCloseLock.release()
        }
        // Queued messages, including a looping FrameDispatcher, are removed before each thread is
        // told to quit.
        backgroundHandler.removeCallbacksAndMessages(null)
        backgroundThread.quitSafely()
        backgroundFrameHandler.removeCallbacksAndMessages(null)
        backgroundFrameThread.quitSafely()
    }

    private val surfaceTextureListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener{
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            setUpCameraOutputs()
            openCamera()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            // nothing
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            // nothing
        }
    }

    /**
     * [CameraDevice.StateCallback] is called when [CameraDevice] changes its status.
     */
    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            // Releases the permit taken in openCamera. Any earlier session is closed, the
            // texture's buffer is sized to previewSize so the camera writes frames at that size,
            // and a preview-template request is built whose session callbacks receive this source.
            cameraOpenCloseLock.release()
            this@Camera2Source.cameraDevice = camera

            try {
                captureSession?.close()
                captureSession = null

                val texture = textureView.surfaceTexture
                texture?.let { texture?.setDefaultBufferSize(previewSize.width, previewSize.height) }
                val surface = Surface(texture)
                previewRequestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                previewRequestBuilder?.addTarget(surface)

                // Camera2 requires every request target to be one of the session's output
                // surfaces, which is why the reader surface is added in both places.
                if (imageProcessor != null) {
                    previewRequestBuilder?.addTarget(imageReader.surface)
                    // For image processing, set up a CameraCaptureSession for both ImageReader's surface and
                    // the TextureView's surface.
                    cameraDevice?.createCaptureSession(
                            Arrays.asList(surface, imageReader.surface),
                            ImageSessionCallback(this@Camera2Source),
                            backgroundHandler)
                } else {
                    // Otherwise, we only display Camera's surface in a CameraCaptureSession.
                    cameraDevice?.createCaptureSession(
                            listOf(surface), PreviewSessionCallback(this@Camera2Source), backgroundHandler
                    )
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
                (errorListener as SelfieActivity).showOpeningCameraError("Camera access exception")
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                (errorListener as SelfieActivity).showOpeningCameraError("Camera access exception")
            }
        }

        override fun onClosed(camera: CameraDevice) {
            super.onClosed(camera)
            // Clears the reference once the device reports it has fully closed, for example after
            // stop().
            cameraDevice = null
        }

        override fun onDisconnected(camera: CameraDevice) {
            // Releasing here matters because an open that ends in disconnect would otherwise keep
            // the permit, and every later openCamera would time out.
            cameraOpenCloseLock.release()
            camera.close()
            this@Camera2Source.cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            // Same cleanup as onDisconnected, followed by a message to the activity.
            cameraOpenCloseLock.release()
            camera.close()
            this@Camera2Source.cameraDevice = null
            (errorListener as SelfieActivity).showOpeningCameraError("Camer state callback : onError")
        }

    }

    init {
        // Kept after the property initializers. addObserver brings the observer up to the owner's
        // current state immediately, so if the owner is already started, start() runs here and
        // needs stateCallback and surfaceTextureListener already initialized.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    companion object {
        /**
         * Display-rotation-to-degree tables, filled by each instance's init.
         */
        private val ORIENTATIONS = SparseIntArray()
        private val INVERSE_ORIENTATIONS = SparseIntArray()

        /**
         * Starts the repeating preview request on the current capture session.
         */
        fun updatePreview(source: Camera2Source) {
            // Returns early when no device is open, such as after stop() or a disconnect.
            if (source.cameraDevice == null) {
                return
            }
            try {
                // The FrameDispatcher loop is started on the frame thread only when a
                // frameListener is set.
                source.frameListener?.let { listener ->
                    source.backgroundFrameHandler.post(FrameDispatcher(listener, source.textureView, source.backgroundFrameHandler))
                }
                // Auto mode lets the individual auto-exposure, focus and white-balance settings
                // take effect. The repeating request then streams frames to every target of the
                // builder until the session closes, with no per-capture callback.
                source.previewRequestBuilder?.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
                source.captureSession?.setRepeatingRequest(
                        source.previewRequestBuilder!!.build(),
                        null, source.backgroundHandler
                )


            } catch (e: CameraAccessException) {
                e.printStackTrace()
                (source.errorListener as SelfieActivity).showOpeningCameraError("Camera access exception")
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                (source.errorListener as SelfieActivity).showOpeningCameraError("Camera access exception")
            }

        }
    }

    /**
     * Returns the smallest of `choices` (by area) whose aspect ratio equals `width`:`height`.
     * If none matches, falls back through 3:4 and 9:16 to the first choice.
     *
     * @param choices The list of sizes that the camera supports for the intended output class
     * @param width   The width part of the aspect ratio
     * @param height  The height part of the aspect ratio
     * @return The chosen `Size`
     */
    fun chooseOptimalSize(choices: Array<Size>, width: Int, height: Int): Size {
        val bigEnough = ArrayList<Size>()
        for (option in choices) {
            // Ratios are compared as floats for exact equality, so 1280x960 matches 4:3 (both give
            // 1.3333334f) while 1280x720 does not.
            if (option.width.toFloat() / option.height == width.toFloat() / height) {
                bigEnough.add(option)
            }
        }

        return if (bigEnough.size > 0) {
            // By area: from [1920x1440, 1280x960, 640x480] at 4:3 this returns 640x480, since
            // 307,200 is the smallest product.
            Collections.min(bigEnough, CompareSizesByArea())
        } else {
            // Any other ratio retries 3:4, 3:4 retries 9:16, and 9:16 returns choices[0], so the
            // recursion ends after at most three passes. An empty array throws at that last step.
            if (width == 3 && height == 4) {
                chooseOptimalSize(choices, 9, 16)
            } else if (width == 9 && height == 16) {
                choices[0]
            } else {
                chooseOptimalSize(choices, 3, 4)
            }
        }
    }

    /**
     * Returns the largest of `choices` (by area) that is narrower than 2000 pixels and whose
     * aspect ratio equals `width`:`height`. If none matches, falls back through 3:4 and 9:16
     * to the first choice.
     *
     * @param choices The list of sizes that the camera supports for the intended output class
     * @param width   The width part of the aspect ratio
     * @param height  The height part of the aspect ratio
     * @return The chosen `Size`
     */
    fun chooseLargestSize(choices: Array<Size>, width: Int, height: Int): Size {
        val bigEnough = ArrayList<Size>()
        for (option in choices) {
            // Sizes 2000 pixels wide or wider are skipped. From [4032x3024, 1920x1440, 640x480] at
            // 4:3, 4032x3024 is excluded and the maximum area left is 1920x1440.
            if (option.width.toFloat() / option.height == width.toFloat() / height && option.width < 2000) {
                bigEnough.add(option)
            }
        }

        return if (bigEnough.size > 0) {
            Collections.max(bigEnough, CompareSizesByArea())
        } else {
            if (width == 3 && height == 4) {
                chooseLargestSize(choices, 9, 16)
            } else if (width == 9 && height == 16) {
                choices[0]
            } else {
                chooseLargestSize(choices, 3, 4)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun openCamera() {
        // Collects a single message and reports it after the try, so each call shows at most one
        // error.
        var error: String? = null
        try {

            // lock camera
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }

            try {
                // On success the permit stays held; stateCallback releases it when the device
                // answers.
                cameraManager.openCamera(cameraId, stateCallback, backgroundHandler)
            } catch (ex: CameraAccessException) {
                cameraOpenCloseLock.release()
                error = "Camera access exception"
            } catch (ex: RuntimeException) {
                cameraOpenCloseLock.release()
                throw ex
            }

        } catch (ex: CameraAccessException) {
            error = "Camera access exception"
        } catch (e: InterruptedException) {
            error = "Camera error while trying to acquire lock"
        } catch (e: RuntimeException) {
            error = "Camera error while trying to acquire lock"
        }


        // Reported on the calling thread, after the permit has been released in every failing
        // path.
        error?.run {
            (errorListener as SelfieActivity).showOpeningCameraError(this)
        }
    }

    /**
     * Sets up member variables related to camera.
     *
     */
    fun setUpCameraOutputs() {
        try {
            // Every camera is examined, and each matching one overwrites sensorOrientation, the
            // sizes, the reader and cameraId, so the last match in cameraIdList wins. If none
            // matches, cameraId stays unset and the later openCamera call fails.
            cameraManager.cameraIdList.forEach { cameraId ->
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)

                // The two branches perform identical setup and differ only in which lens facing
                // they accept for the given frontFacing value.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK && frontFacing) {

                    val streamConfigurationMap = characteristics.get(
                            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
                    )
                    // The !! calls throw NullPointerException when metadata is missing; the last
                    // catch below reports it.
                    sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!

                    // The preview uses the largest matching size narrower than 2000 pixels.
                    previewSize = chooseLargestSize(
                            streamConfigurationMap!!.getOutputSizes(SurfaceTexture::class.java),
                            4, 3
                    )
                    // The reader gets the smallest 4:3 size while the preview gets the largest one
                    // under 2000 pixels wide. From [4032x3024, 1920x1440, 640x480] that is 640x480
                    // for the reader and 1920x1440 for the preview.
                    val largest = chooseOptimalSize(
                            streamConfigurationMap.getOutputSizes(SurfaceTexture::class.java),
                            4, 3
                    )

                    // YUV_420_888 frames with at most two images open at once, delivered on the
                    // frame thread created in start().
                    if (imageProcessor != null) {
                        // Creates a ImageReader to retrieve images from camera for further processing
                        imageReader = ImageReader.newInstance(
                                largest.width, largest.height, ImageFormat.YUV_420_888, 2
                        )
                        imageReader.setOnImageAvailableListener(
                                onImageAvailableListener, backgroundFrameHandler
                        )
                    }

                    if (textureView is AutoFitTextureView) {
                        // We fit the aspect ratio of camera sensor to match the selected previewSize,
                        // hence using it's height and width.
                        textureView.setAspectRatio(previewSize.height, previewSize.width)
                    }

                } else if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT && !frontFacing) {

                    val streamConfigurationMap = characteristics.get(
                            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
                    )
                    sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!

                    // The preview uses the largest matching size narrower than 2000 pixels.
                    previewSize = chooseLargestSize(
                            streamConfigurationMap!!.getOutputSizes(SurfaceTexture::class.java),
                            4, 3
                    )
                    val largest = chooseOptimalSize(
                            streamConfigurationMap.getOutputSizes(SurfaceTexture::class.java),
                            4, 3
                    )

                    if (imageProcessor != null) {
                        // Creates a ImageReader to retrieve images from camera for further processing

                        imageReader = ImageReader.newInstance(
                                largest.width, largest.height, ImageFormat.YUV_420_888, 2
                        )
                        imageReader.setOnImageAvailableListener(
                                onImageAvailableListener, backgroundFrameHandler
                        )
                    }

                    if (textureView is AutoFitTextureView) {
                        // We fit the aspect ratio of camera sensor to match the selected previewSize,
                        // hence using it's height and width.
                        textureView.setAspectRatio(previewSize.height, previewSize.width)
                    }
                } else {
                    // Acts as continue: a camera with no matching facing leaves every field
                    // unchanged.
                    return@forEach
                }


                // Assigned only after a branch has configured sizes for this camera, so cameraId
                // and previewSize always describe the same device.
                this.cameraId = cameraId

            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            (errorListener as SelfieActivity).showOpeningCameraError("Camera access exception")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            (errorListener as SelfieActivity).showOpeningCameraError("Camera access exception")
        } catch (e: NullPointerException) {
            e.printStackTrace()
            (errorListener as SelfieActivity).showOpeningCameraError("Camera access exception")
        }

    }

    /**
     * Compares two `Size`s based on their areas.
     */
    class CompareSizesByArea : Comparator<Size> {

        // We cast here to ensure the multiplications won't overflow
        override fun compare(lhs: Size, rhs: Size) =
                java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)

    }

    /**
     * Keeps re-posting itself on the given handler.
     */
    class FrameDispatcher(
            private val frameListener: FaceCallback?,
            textureView: TextureView,
            private val handler: Handler
    ) : Runnable {
        override fun run() {
            // Posting itself to the same handler queues it behind pending messages, so it repeats
            // until stop() removes the handler's callbacks and quits its thread.
            handler.post(this)
        }

    }
}
