/*
 * Runs a scan screen with three scenes: quick, question and camera. Only the camera scene runs a
 * continuous QR decoder over the live preview, and an image picked from the gallery is decoded off
 * the main thread as a second input. A decoded string from either source goes to handleScanResult,
 * which locks out further results with resultBusy, holds the text in pendingResultText and shows a
 * rewarded ad; both ad outcomes call deliverPendingResult, which launches ScanResultActivity. When
 * the view is not resumed, pending text waits for a one-shot lifecycle observer or onResume, and a
 * gallery outcome is parked in pendingResultState until onResume. Pending state survives
 * recreation through onSaveInstanceState and onCreate, and requestId stamps each gallery decode so
 * a cancelled or superseded one cannot publish.
 */
package com.vellelix.belderen.module.scan

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ahzy.common.p
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.FragmentScanBinding
import com.vellelix.belderen.module.base.BaseFragment
import com.vellelix.belderen.module.dialog.CommonTipDialog
import com.vellelix.belderen.module.dialog.PermissionGuideDialog
import com.vellelix.belderen.module.main.MainActivity
import com.vellelix.belderen.module.scan.question.ScanQuestionAnswerActivity
import com.vellelix.belderen.module.scan.question.ScanQuestionAnswerActivity.AnswerType
import com.vellelix.belderen.module.scan.result.ScanResultActivity
import com.vellelix.belderen.util.QrCodeUtil
import com.vellelix.belderen.util.showInterstitialAd
import com.vellelix.belderen.util.showRewardAdForFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class ScanFragment : BaseFragment<FragmentScanBinding, ScanViewModel>(ScanViewModel::class.java) {
    override fun showTitleBar(): Boolean = false
    override fun initData() {}
    override fun initObserver() {}

    private var backCallback: OnBackPressedCallback? = null
    private var scanLineAnimator: ObjectAnimator? = null
    private var scanLineRunnable: Runnable? = null
    /**
     * Lock held while a result is being handled; handleScanResult and decodeGalleryQr ignore new
     * input while it is true, and onResume keeps the preview paused.
     */
    private var resultBusy = false
    /**
     * True once ScanResultActivity has been started, so deliverPendingResult will not launch it a
     * second time until onResume clears it through reshowPending.
     */
    private var resultLaunched = false
    /**
     * Set in onStop only when a result screen was launched, so the next onResume releases
     * resultLaunched and resultBusy and lets scanning restart.
     */
    private var reshowPending = false
    /**
     * Text still owed to the result screen; while it is non-null, onResume tries delivery and
     * otherwise keeps the camera paused.
     */
    private var pendingResultText: String? = null
    /**
     * Gallery outcome parked because the view was not resumed when decoding finished; onResume
     * consumes it.
     */
    private var pendingResultState: ScanResultState? = null
    private var torchOn = false
    /**
     * True while a gallery decode runs; a second pick is rejected and onResume keeps the preview
     * paused.
     */
    private var decodePending = false
    private var pendingCleanup = false
    private var decodeJob: Job? = null
    /**
     * Bumped by every decode start and every cancelDecode, and a decode publishes only if its
     * captured id still matches. Example: a decode starts with id 3, exitToHome calls cancelDecode
     * so the counter becomes 4, and the finishing decode sees 3 != 4 and changes nothing.
     */
    private var requestId = 0
    /**
     * Makes exitScan run once until the interstitial ad callback clears it; deliverPendingResult
     * and loadScanResult also refuse to act while it is set.
     */
    private var leaving = false
    private var lifecycleObserver: DefaultLifecycleObserver? = null
    /**
     * Once set, the guide dialog is not shown again and the system request is not launched again
     * for this fragment instance.
     */
    private var permissionRequested = false
    private var permissionDialogShowing = false
    /**
     * Scene currently shown; delivery, gallery results and camera start all require CAMERA.
     */
    var scene: ScanScene = ScanScene.QUICK
    var savedScene: ScanScene = ScanScene.QUICK

    private val barcodeFormats = listOf(BarcodeFormat.QR_CODE)
    /**
     * The result can arrive after the fragment is detached, hence the isAdded check; a grant
     * starts the preview and a denial shows the tappable placeholder.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!isAdded) return@registerForActivityResult
        if (granted) {
            startScanning()
        } else {
            showPermissionDenied()
        }
    }
    /**
     * A null uri means the picker was closed without a choice.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri == null) return@registerForActivityResult
        decodeGalleryQr(uri)
    }
    /**
     * Continuous decoding can report the same code on many frames; null results are dropped here,
     * and repeats are rejected inside handleScanResult through resultBusy.
     */
    private val barcodeCallback = BarcodeCallback { result ->
        result ?: return@BarcodeCallback
        handleScanResult(result.text)
    }

    override fun bindDataBinding() {
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
    }

    /**
     * Only undelivered items are saved. Success and InvalidResult use separate keys so onCreate
     * can rebuild the right state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // savedScene is saved rather than scene: MainActivity sets it to each scene it shows, even
        // before the view exists, and exitToHome resets it to QUICK.
        outState.putString("pending_scan_scene", savedScene.name)
        pendingResultText?.let { outState.putString("pending_scan_result_text", it) }
        when (val pending = pendingResultState) {
            is ScanResultState.Success ->
                outState.putString("pending_gallery_result_text", pending.text)

            ScanResultState.InvalidResult ->
                outState.putBoolean("pending_gallery_result_invalid", true)

            else -> Unit
        }
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without saved state, the field defaults stand.
        val state = savedInstanceState ?: return
        state.getString("pending_scan_scene")?.let { saved ->
            savedScene = runCatching { ScanScene.valueOf(saved) }.getOrNull() ?: savedScene
        }
        pendingResultText = state.getString("pending_scan_result_text")?.takeIf { it.isNotBlank() }
        // A restored text means a result is still owed, so the scanner stays locked until it is
        // delivered.
        resultBusy = pendingResultText != null
        // The invalid flag is checked first; a blank saved text counts as no result.
        pendingResultState = when {
            state.getBoolean("pending_gallery_result_invalid", false) -> ScanResultState.InvalidResult
            else -> state.getString("pending_gallery_result_text")
                ?.takeIf { it.isNotBlank() }
                ?.let(ScanResultState::Success)
        }
    }

    override fun initView() {
        // Restricted to QR codes; TRY_HARDER and ALSO_INVERTED make the decoder spend more effort
        // and also test the inverted image.
        mViewBinding.barcodeView.decoderFactory =
            DefaultDecoderFactory(barcodeFormats, mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.ALSO_INVERTED to true), "UTF-8", Intents.Scan.NORMAL_SCAN)
        // The decoder keeps reporting results after the first, so handleScanResult relies on
        // resultBusy to stop repeats.
        mViewBinding.barcodeView.decodeContinuous(barcodeCallback)
        setTorch(false)
        // Restores the scene that was showing before recreation.
        when (savedScene) {
            ScanScene.QUICK -> showQuickScene()
            ScanScene.QUESTION -> showQuestionScene()
            ScanScene.CAMERA -> showCameraScene()
        }
    }

    override fun bindClickListeners() {
        // 按名称查找可选的返回按钮
        val resId = resources.getIdentifier(
            "btnQuickBack",
            "id",
            requireContext().packageName
        )
        if (resId != 0) {
            mViewBinding.root.findViewById<View?>(resId)?.setOnClickListener { exitToHome() }
        }
        mViewBinding.btnQuickLogin.setOnClickListener { openQuestionAnswer(AnswerType.BASIC) }
        mViewBinding.btnQuickScan.setOnClickListener { openQuestionAnswer(AnswerType.BASIC) }
        mViewBinding.btnQuickWifi.setOnClickListener { openQuestionAnswer(AnswerType.WIFI) }
        mViewBinding.btnQuickOther.setOnClickListener { openQuestionAnswer(AnswerType.TEXT) }
        mViewBinding.btnQuestionBasic.setOnClickListener { openQuestionAnswer(AnswerType.BASIC) }
        mViewBinding.btnQuestionGoods.setOnClickListener { openQuestionAnswer(AnswerType.GOODS) }
        mViewBinding.btnQuestionWifi.setOnClickListener { openQuestionAnswer(AnswerType.WIFI) }
        mViewBinding.btnQuestionText.setOnClickListener { openQuestionAnswer(AnswerType.TEXT) }
        mViewBinding.btnBack.setOnClickListener { exitScan() }
        mViewBinding.btnGallery.setOnClickListener { galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
        mViewBinding.tvPermissionState.setOnClickListener { startScanning() }
        mViewBinding.btnTorch.setOnClickListener { setTorch(!torchOn) }
        // Starts disabled; only the camera scene enables it, so back presses in other scenes get
        // default handling.
        backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = exitScan()
        }
        // Registered against viewLifecycleOwner, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback!!)
    }

    /**
     * Order matters: first release the lock after returning from a result screen, then retry owed
     * text, then consume a parked gallery outcome, and only then decide whether the camera runs.
     */
    override fun onResume() {
        super.onResume()
        backCallback?.isEnabled = scene == ScanScene.CAMERA
        if (reshowPending) {
            reshowPending = false
            resultLaunched = false
            resultBusy = false
        }
        // If delivery is still blocked, for example outside the camera scene, the text stays owed
        // and the preview stays paused.
        if (pendingResultText != null) {
            deliverPendingResult()
            if (pendingResultText != null) {
                pauseScanning()
                return
            }
        }
        val pending = pendingResultState
        var shouldHandlePending = false
        // A parked gallery outcome is taken only while the camera scene is visible and the view is
        // started. It is cleared even when resultBusy is true, and in that case it is dropped.
        if (pending != null &&
            isAdded &&
            !leaving &&
            scene == ScanScene.CAMERA &&
            // The view lifecycle reaches RESUMED only after onResume returns.
            isViewAtLeast(Lifecycle.State.STARTED)
        ) {
            pendingResultState = null
            if (!resultBusy) {
                shouldHandlePending = true
                when (pending) {
                    is ScanResultState.Success -> handleScanResult(pending.text)
                    ScanResultState.InvalidResult -> showInvalidQrDialog()
                }
            }
        }
        if (pendingResultText != null || shouldHandlePending) {
            pauseScanning()
        } else if (scene == ScanScene.CAMERA) {
            // A running gallery decode or an outstanding result keeps the preview paused, while
            // the scan line animation still resumes.
            if (decodePending || resultBusy) {
                pauseScanning()
            } else {
                startScanning()
            }
            scanLineAnimator?.resume()
        } else {
            pauseScanning()
        }
    }

    override fun onPause() {
        // Disabled while paused; onResume enables it again only for the camera scene.
        backCallback?.isEnabled = false
        mViewBinding.barcodeView.pause()
        scanLineAnimator?.pause()
        super.onPause()
    }

    override fun onStop() {
        // The result screen covers this fragment and triggers onStop, and the flag tells the next
        // onResume to unlock scanning.
        if (resultLaunched) reshowPending = true
        super.onStop()
    }

    override fun onDestroyView() {
        // Removes a waiting delivery observer so it cannot fire against a destroyed view.
        lifecycleObserver?.let { viewLifecycleOwnerLiveData.value?.lifecycle?.removeObserver(it) }
        lifecycleObserver = null
        cancelDecode()
        resultLaunched = false
        reshowPending = false
        // Recomputed so that owed text restored from state still locks the scanner for the next
        // view.
        resultBusy = pendingResultText != null
        leaving = false
        permissionDialogShowing = false
        // Drops a posted scan line runnable so it cannot build an animator for a detached view.
        scanLineRunnable?.let(mViewBinding.vScanLine::removeCallbacks)
        scanLineRunnable = null
        scanLineAnimator?.cancel()
        scanLineAnimator = null
        super.onDestroyView()
    }

    /**
     * Clears all pending results and any decode before leaving. Without an activity, the leaving
     * flag is undone and the camera is resumed if ready.
     */
    fun exitScan() {
        if (leaving) return
        leaving = true
        pendingResultText = null
        pendingResultState = null
        resultBusy = false
        cancelDecode()
        hidePermissionUsage()
        pauseScanning()
        setTorch(false)
        val activity = activity ?: run {
            leaving = false
            restartScanIfReady()
            return
        }
        exitToHome()
        // leaving stays true until the ad callback runs, so taps during the ad do not start a
        // second exit.
        activity.showInterstitialAd("ad_interstitial_scan_exit") { leaving = false }
    }

    private fun handleScanResult(text: String) {
        // First result wins; later callbacks and gallery outcomes are ignored until the lock is
        // released.
        if (resultBusy) return
        resultBusy = true
        pendingResultText = text
        // Stops decoding at once so no more frames are processed while the ad shows.
        mViewBinding.barcodeView.pause()
        setTorch(false)
        // Without an activity, the text is discarded and the lock released.
        activity ?: run {
            pendingResultText = null
            resultBusy = false
            return
        }
        // Both the success and the fallback path deliver, so the result does not depend on how the
        // ad ends.
        showRewardAdForFragment(
            adOption = "ad_reward_scan_finish",
            successAction = { deliverPendingResult() },
            fallbackAction = { deliverPendingResult() }
        )
    }

    private fun deliverPendingResult() {
        val text = pendingResultText ?: return
        // Delivery needs the camera scene, no launch already made, and no exit in progress;
        // otherwise the text stays owed for onResume.
        if (resultLaunched || !isAdded || leaving || scene != ScanScene.CAMERA) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // When the view is not resumed, a single observer retries on resume; the null check stops
        // observers from piling up across repeated calls.
        if (!isViewAtLeast(Lifecycle.State.RESUMED)) {
            val owner = viewLifecycleOwnerLiveData.value ?: return
            if (lifecycleObserver == null) LifecycleObserver().also {
                lifecycleObserver = it
                owner.lifecycle.addObserver(it)
            }
            return
        }
        // Cleared and marked launched before starting, so a reentrant call finds nothing to
        // deliver.
        pendingResultText = null
        resultLaunched = true
        runCatching {
            ScanResultActivity.ScanResultLauncher.start(activity, text)
        }.onFailure {
            resultLaunched = false
            resultBusy = false
            pendingResultText = null
            restartScanIfReady()
        }
    }

    /**
     * Hides the preview and shows the permission text, whose tap calls startScanning again.
     */
    private fun showPermissionDenied() {
        resultBusy = false
        setTorch(false)
        mViewBinding.barcodeView.pause()
        mViewBinding.barcodeView.visibility = View.INVISIBLE
        mViewBinding.tvPermissionState.visibility = View.VISIBLE
        mViewBinding.btnTorch.isEnabled = false
        mViewBinding.btnTorch.alpha = 0.4f
    }

    private fun showCameraPreview() {
        hidePermissionUsage()
        mViewBinding.barcodeView.visibility = View.VISIBLE
        mViewBinding.tvPermissionState.visibility = View.GONE
        mViewBinding.btnTorch.isEnabled = true
        mViewBinding.btnTorch.alpha = 1f
    }

    /**
     * answerType.key travels as an extra, and the quick and question buttons share this entry
     * point.
     */
    private fun openQuestionAnswer(answerType: AnswerType) {
        val context = requireContext()
        context.startActivity(
            Intent(context, ScanQuestionAnswerActivity::class.java)
                .putExtra("extra_answer_type", answerType.key)
        )
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    private fun showCameraPermissionGuide() {
        // Three guards: a request already made, a dialog this code just showed, and a dialog
        // already in childFragmentManager, which also covers a dialog restored after recreation.
        if (permissionRequested || permissionDialogShowing || isPermissionDialogShown()) return
        permissionDialogShowing = true
        PermissionGuideDialog.newInstance(
            title = getString(R.string.home_scan_permission_title),
            message = getString(R.string.home_scan_permission_message),
            negative = getString(R.string.home_scan_permission_negative),
            positive = getString(R.string.home_scan_permission_positive),
            style = PermissionGuideDialog.Style.HOME_SCAN_CAMERA_PERMISSION,
            cancelAction = {
                permissionDialogShowing = false
                showPermissionDenied()
            },
            confirmAction = {
                permissionDialogShowing = false
                if (!permissionRequested && isAdded && scene == ScanScene.CAMERA && isViewAtLeast(Lifecycle.State.RESUMED) && !hasCameraPermission()) {
                    permissionRequested = true
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        ).show(this)
    }

    private fun isPermissionDialogShown(): Boolean =
        childFragmentManager.fragments.any { it is PermissionGuideDialog }

    private fun hidePermissionUsage() {
        mViewBinding.llPermissionUsage.visibility = View.GONE
    }

    private fun setTorch(enabled: Boolean) {
        torchOn = enabled
        // Setting the torch can throw when the camera is not open, so failures are ignored while
        // the button state still updates.
        runCatching { mViewBinding.barcodeView.setTorch(enabled) }
        mViewBinding.btnTorch.isSelected = enabled
        // Button alpha follows the permission state, not the torch state.
        mViewBinding.btnTorch.alpha = if (hasCameraPermission()) 1f else 0.4f
    }

    /**
     * Success carries decoded text; InvalidResult means the image held no readable QR code.
     */
    private sealed class ScanResultState {
        data class Success(val text: String) : ScanResultState()
        object InvalidResult : ScanResultState()
    }

    enum class ScanScene {
        QUICK,
        QUESTION,
        CAMERA
    }

    /**
     * Non-camera scenes disable the back callback and release the camera.
     */
    fun showQuickScene() {
        scene = ScanScene.QUICK
        mViewBinding.flScanQuickScene.visibility = View.VISIBLE
        mViewBinding.flScanQuestionScene.visibility = View.GONE
        mViewBinding.flCameraScene.visibility = View.GONE
        backCallback?.isEnabled = false
        hidePermissionUsage()
        pauseScanning()
    }

    fun showQuestionScene() {
        scene = ScanScene.QUESTION
        mViewBinding.flScanQuickScene.visibility = View.GONE
        mViewBinding.flScanQuestionScene.visibility = View.VISIBLE
        mViewBinding.flCameraScene.visibility = View.GONE
        backCallback?.isEnabled = false
        hidePermissionUsage()
        pauseScanning()
    }

    fun showCameraScene() {
        scene = ScanScene.CAMERA
        // Reset so the camera scene works again after an exit.
        leaving = false
        mViewBinding.flScanQuickScene.visibility = View.GONE
        mViewBinding.flScanQuestionScene.visibility = View.GONE
        mViewBinding.flCameraScene.visibility = View.VISIBLE
        backCallback?.isEnabled = true
        scanLineAnimator?.cancel()
        val root = mViewBinding.root
        val vScanLine = mViewBinding.vScanLine
        vScanLine.translationY = 0f
        scanLineRunnable?.let(vScanLine::removeCallbacks)
        // Posted because the view heights are zero before layout; the runnable is kept so it can
        // be removed if the view goes away first.
        vScanLine.post(Runnable {
            scanLineAnimator = ObjectAnimator.ofFloat(
                vScanLine,
                View.TRANSLATION_Y,
                0f,
                (root.height - vScanLine.height).toFloat()
            ).apply {
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }.also { scanLineRunnable = it })
        // The camera starts only when no result is owed; otherwise the preview stays paused until
        // the result is handled.
        if (pendingResultText == null && pendingResultState == null) {
            startScanning()
            scanLineAnimator?.resume()
            return
        }
        pauseScanning()
    }

    private fun decodeGalleryQr(uri: Uri) {
        // Only one decode at a time, and none while a result is being handled.
        if (decodePending || resultBusy) return
        cancelDecode()
        decodePending = true
        // cancelDecode has already bumped the counter, so this job gets a fresh id; for example,
        // requestId 5 becomes 6 in cancelDecode and then 7 here.
        val id = ++requestId
        val resolver = requireContext().contentResolver
        decodeJob = viewLifecycleOwner.lifecycleScope.launch {
            loadScanResult(id, resolver, uri)
        }.also { job ->
            job.invokeOnCompletion {
                // Clears the field only if it still refers to this job, so a newer job's reference
                // is not wiped.
                if (decodeJob === job) decodeJob = null
            }
        }
    }

    private suspend fun loadScanResult(id: Int, resolver: ContentResolver, uri: Uri) {
        val result = try {
            val text = withContext(Dispatchers.IO) {
                // The IO job is captured so the decoder can poll isActive and stop early after
                // cancellation.
                val job = coroutineContext[Job]
                decodeQrFromUri(resolver, uri) { job != null && !job.isActive }
            }
            if (text.isNullOrBlank()) ScanResultState.InvalidResult else ScanResultState.Success(text)
        } catch (e: CancellationException) {
            throw e
        } finally {
            // The finally block also runs on cancellation, but only the current request clears
            // decodePending.
            if (id == requestId) {
                decodePending = false
                releasePending()
            }
        }
        // A superseded decode publishes nothing.
        if (id != requestId) return
        // The outcome is applied only in the camera scene with no other result in progress. If the
        // view is not resumed yet, it is parked for onResume; in any other case it is discarded.
        if (isAdded && view != null && !leaving && scene == ScanScene.CAMERA && !resultBusy) {
            if (!isViewAtLeast(Lifecycle.State.RESUMED)) {
                pendingResultState = result
            } else {
                pendingResultState = null
                when (result) {
                    is ScanResultState.Success -> handleScanResult(result.text)
                    ScanResultState.InvalidResult -> showInvalidQrDialog()
                }
            }
        } else {
            pendingResultState = null
        }
    }

    /**
     * Any failure, including running out of memory, yields null, which the caller maps to
     * InvalidResult; the loaded bitmap is recycled after decoding in every case.
     */
    private fun decodeQrFromUri(resolver: ContentResolver, uri: Uri, isCancelled: () -> Boolean): String? {
        var bitmap: Bitmap? = null
        return try {
            val loaded = loadBitmap(resolver, uri) ?: return null
            bitmap = loaded
            // Checks for cancellation between the costly load and the decode.
            if (isCancelled()) return null
            QrCodeUtil.decodeQrCode(loaded, isCancelled)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        } finally {
            bitmap?.recycle()
        }
    }

    private fun releasePending() {
        // Runs at most once each time pendingCleanup is set; exceptions from the call are ignored.
        if (!pendingCleanup) return
        pendingCleanup = false
        runCatching { p.x() }
    }

    private fun cancelDecode() {
        // Bumping the id invalidates a running decode even before it notices its cancellation.
        requestId++
        decodePending = false
        decodeJob?.cancel()
        decodeJob = null
        releasePending()
    }

    private fun startScanning() {
        // Does nothing while the guide dialog is up, so the dialog decides what happens next.
        if (!isAdded || isPermissionDialogShown()) return
        // Without permission, the placeholder and the guide dialog are shown instead of the
        // preview.
        if (!hasCameraPermission()) {
            showPermissionDenied()
            showCameraPermissionGuide()
            return
        }
        hidePermissionUsage()
        showCameraPreview()
        mViewBinding.barcodeView.resume()
    }

    private fun pauseScanning() {
        // pause can throw if the camera is in a bad state, so failures are ignored.
        runCatching { mViewBinding.barcodeView.pause() }
        scanLineAnimator?.pause()
        setTorch(false)
    }

    private fun isViewAtLeast(state: Lifecycle.State): Boolean =
        viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(state) == true && view != null

    /**
     * Unlike startScanning, it never shows the guide dialog; without permission it only shows the
     * placeholder.
     */
    private fun restartScanIfReady() {
        if (!isViewAtLeast(Lifecycle.State.RESUMED) || leaving || resultBusy) return
        if (!hasCameraPermission()) {
            showPermissionDenied()
            return
        }
        showCameraPreview()
        mViewBinding.barcodeView.resume()
    }

    private fun showInvalidQrDialog() {
        // The lock is released before the dialog, and confirming resumes the camera if the view is
        // ready.
        resultBusy = false
        val dialogTitle = getString(R.string.dialog_invalid_qr_title)
        val dialogMessage = getString(R.string.dialog_invalid_qr_message)
        val dialogButton = getString(R.string.dialog_confirm)
        CommonTipDialog().apply {
            title = dialogTitle
            message = dialogMessage
            confirmText = dialogButton
            onConfirm = { restartScanIfReady() }
        }.show(this)
    }

    fun exitToHome() {
        // Ignored unless the view is resumed.
        if (!isViewAtLeast(Lifecycle.State.RESUMED)) return
        cancelDecode()
        pendingResultText = null
        pendingResultState = null
        // Reset so that recreation reopens the quick scene.
        savedScene = ScanScene.QUICK
        showQuickScene()
        (activity as? MainActivity)?.selectTab(MainActivity.TAB_HOME)
    }

    private companion object {
        /**
         * Opens the stream three times, once each for bounds, pixels and EXIF, because each read
         * consumes its stream.
         */
        fun loadBitmap(resolver: ContentResolver, uri: Uri): Bitmap? {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            val boundsInput = resolver.openInputStream(uri) ?: return null
            boundsInput.use { input -> BitmapFactory.decodeStream(input, null, options) }
            // Zero or negative bounds mean the data is not a decodable image.
            if (options.outWidth <= 0 || options.outHeight <= 0) return null

            val decodeOptions = BitmapFactory.Options().apply {
                // 按 2 的倍数缩小，直到边长和像素数都不超过上限
                var sampleSize = 1
                // Example: a 6000x4000 image fails at 1 and 2 (6000 and 3000 exceed 2560), then
                // passes at 4 as 1500x1000, or 1.5 million pixels.
                while (
                    options.outWidth / sampleSize > 2560 ||
                    options.outHeight / sampleSize > 2560 ||
                    (options.outWidth / sampleSize).toLong() * (options.outHeight / sampleSize) > 6_553_600L
                ) {
                    sampleSize *= 2
                }
                inSampleSize = sampleSize
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val bitmap = resolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, decodeOptions)
            } ?: return null

            // Unreadable EXIF falls back to normal orientation.
            val orientation = try {
                resolver.openInputStream(uri)?.use { input ->
                    ExifInterface(input).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                } ?: ExifInterface.ORIENTATION_NORMAL
            } catch (e: Exception) {
                ExifInterface.ORIENTATION_NORMAL
            }
            val matrix = Matrix()
            when (orientation) {
                // Each EXIF case maps to the rotation or mirror that shows the image upright; a
                // normal or unknown orientation returns the bitmap as decoded.
                ExifInterface.ORIENTATION_ROTATE_90 ->
                    matrix.setRotate(90f)

                ExifInterface.ORIENTATION_ROTATE_180 ->
                    matrix.setRotate(180f)

                ExifInterface.ORIENTATION_ROTATE_270 ->
                    matrix.setRotate(-90f)

                ExifInterface.ORIENTATION_FLIP_HORIZONTAL ->
                    matrix.setScale(-1f, 1f)

                // A vertical flip is built as a 180-degree turn followed by a horizontal mirror.
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.setRotate(180f)
                    matrix.postScale(-1f, 1f)
                }

                // Transpose and transverse combine a quarter turn with a horizontal mirror.
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }

                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }

                else -> return bitmap
            }
            return try {
                val rotated = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
                // createBitmap can return the same instance, so the source is recycled only when a
                // new bitmap was made; on failure the unrotated bitmap is returned.
                if (rotated != bitmap) bitmap.recycle()
                rotated
            } catch (e: Exception) {
                bitmap
            } catch (e: OutOfMemoryError) {
                bitmap
            }
        }
    }

    /**
     * One-shot observer: it removes itself first, clears the field only if it is still the one
     * registered, and then retries delivery.
     */
    private inner class LifecycleObserver : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            if (lifecycleObserver === this) lifecycleObserver = null
            deliverPendingResult()
        }
    }
}
