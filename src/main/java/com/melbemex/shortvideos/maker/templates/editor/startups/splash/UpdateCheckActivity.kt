/*
 * Shows a splash screen that checks Google Play for an app update before opening StarterActivity,
 * and skips the check when there is no network. onCreate builds the AppUpdateManager and sets the
 * Compose content, which starts the check after a short pause. startUpdateCheck asks Play for
 * update info and either launches the update flow or moves on. A shared currentStep state, written
 * by the Compose callbacks, the install listener and onActivityResult, picks what
 * UpdateStatusContent draws. The updateStarted and navigated flags keep checks and navigation from
 * running twice.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.melbemex.shortvideos.maker.templates.editor.R
import app.util.DebugLog
import app.util.NetworkMonitor
import app.remotes.Remotes
import dimens.sdp
import dimens.ssp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.ui.theme.appColors

class UpdateCheckActivity : ComponentActivity() {
    companion object {
        /** Read by the screen's compiled lambdas in app.startup. */
        const val DEFAULT_FLAG = 0
    }


    /**
     * Set when a check begins, and never cleared. It blocks repeat checks (except a retry from
     * AdStep), and onResume uses it to know an update flow may be pending.
     */
    var updateStarted = false
    /**
     * Lets navigateToStarter run at most once, even if onResume, a success listener and a button
     * all call it.
     */
    var navigated = false
    /**
     * Assigned only in the connected branch of onCreate, and every use is reached only from that
     * branch's content or after a check has begun.
     */
    lateinit var appUpdateManager: AppUpdateManager
    // Held by the activity, so that a failed update flow (onActivityResult) can show the error state.
    private val currentStep = mutableStateOf<SplashStep>(SplashStep.LaunchStep)

    /**
     * Resolved lazily through Koin on first access, which happens in onCreate.
     */
    private val networkMonitor: NetworkMonitor by inject()

    @Composable
    fun UpdateCheckApp() {
        // Holds the download fraction from 0 to 1 and is shown only in ConsentStep.
        val progress = remember { mutableFloatStateOf(0f) }

        LaunchedEffect(currentStep.value) {
        }

        UpdateStatusContent(
            currentStep.value,
            progress.floatValue,
            {
                // Passes the current step, so startUpdateCheck's guard lets this retry through
                // only while the screen is in AdStep.
                startUpdateCheck(currentStep.value) { step, value ->
                    currentStep.value = step
                    progress.floatValue = value
                }
            },
            { navigateToStarter() },
            { appUpdateManager.completeUpdate() }
        )

        LaunchedEffect(Unit) {
            // The first check runs once per composition, 300 ms after it starts. It passes
            // LaunchStep, and its guard lets it through because updateStarted is still false.
            delay(300)
            startUpdateCheck(currentStep.value) { step, value ->
                currentStep.value = step
                progress.floatValue = value
            }
        }

        // Track download progress while the update is being downloaded
        DisposableEffect(currentStep.value) {
            if (currentStep.value == SplashStep.ConsentStep) {
                // The listener is registered when the step becomes ConsentStep, which only the
                // flexible flow sets. It drives the step until the step changes.
                val listener = InstallStateUpdatedListener { installState ->
                    when (installState.installStatus()) {
                        InstallStatus.DOWNLOADING -> {
                            val total = installState.totalBytesToDownload()
                            // Before Play reports a total size, progress stays where it is, which
                            // also avoids dividing by zero. For example, 2,500,000 of 10,000,000
                            // bytes gives 0.25.
                            if (total > 0) {
                                currentStep.value = SplashStep.ConsentStep
                                progress.floatValue = installState.bytesDownloaded().toFloat() / total
                            }
                        }
                        // Moving to DoneStep disposes this effect, which unregisters the listener,
                        // and shows the Install Update button.
                        InstallStatus.DOWNLOADED -> {
                            currentStep.value = SplashStep.DoneStep
                            progress.floatValue = 1f
                        }
                        // A failed download goes to the error state with progress reset, and from
                        // there Retry can start a new check.
                        InstallStatus.FAILED -> {
                            currentStep.value = SplashStep.AdStep
                            progress.floatValue = 0f
                        }
                    }
                }
                appUpdateManager.registerListener(listener)
                // Runs when the step leaves ConsentStep or the composable leaves the screen, so at
                // most one listener stays registered at a time.
                onDispose { appUpdateManager.unregisterListener(listener) }
            } else {
                onDispose { }
            }
        }
    }

    @Composable
    fun UpdateStatusContent(
        updateState: SplashStep,
        progress: Float,
        onRetry: () -> Unit,
        onContinueWithoutUpdate: () -> Unit,
        onCompleteUpdate: () -> Unit
    ) {
        // Draws one of the four steps as an icon or spinner, a status line and buttons chosen by
        // step. It holds no state of its own and reports clicks through the three callbacks.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors().background),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(24.sdp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Status icon / progress
                when (updateState) {
                    SplashStep.LaunchStep -> {
                        // The spinner is indeterminate while the first query is still pending.
                        CircularProgressIndicator(
                            modifier = Modifier.size(48.sdp),
                            color = appColors().primary,
                            strokeWidth = 3.sdp
                        )
                    }
                    SplashStep.ConsentStep -> {
                        // Determinate spinner driven by the fraction the install listener writes.
                        CircularProgressIndicator(
                            progress = { progress },
                            modifier = Modifier.size(48.sdp),
                            color = appColors().primary,
                            strokeWidth = 3.sdp
                        )
                    }
                    SplashStep.DoneStep -> {
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = "Update Ready",
                            modifier = Modifier.size(48.sdp),
                            tint = appColors().primary
                        )
                    }
                    SplashStep.AdStep -> {
                        Icon(
                            painter = painterResource(R.drawable.ic_error),
                            contentDescription = "Update Error",
                            modifier = Modifier.size(48.sdp)
                        )
                    }
                }

                // Status text
                Text(
                    text = when (updateState) {
                        SplashStep.LaunchStep -> "Checking for updates..."
                        // The percentage is truncated, so a fraction of 0.257 shows as 25%.
                        SplashStep.ConsentStep -> "Downloading update... ${(progress * 100).toInt()}%"
                        SplashStep.DoneStep -> "Update ready to install!"
                        SplashStep.AdStep -> "Update check failed"
                    },
                    color = appColors().onBackground,
                    fontSize = 16.ssp,
                    fontWeight = FontWeight.Medium
                )

                // Additional message while downloading
                if (updateState == SplashStep.ConsentStep) {
                    Text(
                        text = "Please wait while we download the latest version",
                        modifier = Modifier.padding(horizontal = 32.sdp),
                        color = appColors().onBackground.copy(alpha = 0.7f),
                        fontSize = 14.ssp,
                        textAlign = TextAlign.Center
                    )
                }

                // Action buttons
                if (updateState == SplashStep.DoneStep) {
                    // onCompleteUpdate calls AppUpdateManager.completeUpdate, which installs the
                    // downloaded flexible update and restarts the app.
                    Button(
                        onClick = onCompleteUpdate,
                        modifier = Modifier
                            .height(48.sdp)
                            .padding(horizontal = 32.sdp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = appColors().primary
                        )
                    ) {
                        Text(
                            text = "Install Update",
                            color = appColors().background,
                            fontSize = 16.ssp
                        )
                    }
                }

                if (updateState == SplashStep.AdStep) {
                    Button(
                        onClick = onRetry,
                        modifier = Modifier
                            .height(36.sdp)
                            .padding(horizontal = 48.sdp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = appColors().onBackground
                        )
                    ) {
                        Text(
                            text = "Retry",
                            color = appColors().background,
                            fontSize = 14.ssp
                        )
                    }

                    // Continue is offered only in flexible mode. In immediate mode the error
                    // screen offers only Retry.
                    if (Remotes.flexibleUpdate) {
                        TextButton(
                            onClick = onContinueWithoutUpdate,
                            modifier = Modifier
                                .padding(horizontal = 32.sdp)
                        ) {
                            Text(
                                text = "Continue",
                                color = appColors().onBackground,
                                fontSize = 14.ssp
                            )
                        }
                    }
                }
            }
        }
    }

    fun startUpdateCheck(step: SplashStep, onStateChanged: (SplashStep, Float) -> Unit) {
        // The first call always proceeds. Later calls return early unless the caller was in
        // AdStep, so the retry path is the only way to check again.
        if (updateStarted && step != SplashStep.AdStep) return
        updateStarted = true
        // The same Remotes.flexibleUpdate flag is read again in onResume, in onActivityResult and
        // for the Continue button, so all of them take the same mode.
        val updateType = if (Remotes.flexibleUpdate) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE
        // The local copy is the manager that the success listener uses below.
        val appUpdateManager = appUpdateManager
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(updateType)
                ) {
                    // ConsentStep is set before the flow starts, so the DisposableEffect has
                    // registered the install listener by the time download events arrive.
                    // Immediate mode leaves the screen at LaunchStep.
                    if (updateType == AppUpdateType.FLEXIBLE) {
                        onStateChanged(SplashStep.ConsentStep, 0f)
                    }
                    // The request code 1000 is matched in onActivityResult.
                    appUpdateManager.startUpdateFlowForResult(info, updateType, this, 1000)
                } else {
                    // Goes on when no update is available or Play does not allow the chosen update
                    // type.
                    navigateToStarter()
                }
            }
            .addOnFailureListener {
                // Only a failed info query lands here. A failed flow is reported through
                // onActivityResult instead.
                onStateChanged(SplashStep.AdStep, 0f)
            }
    }

    fun navigateToStarter() {
        if (navigated) return
        navigated = true
        // Copies the launching intent's extras, so StarterActivity gets the same inputs this
        // activity received.
        val intent = Intent(this, StarterActivity::class.java).apply {
            putExtras(getIntent())
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Exceptions from these three steps are caught and discarded, so the connectivity check
        // below still runs.
        try {
            enableEdgeToEdge()
            super.onCreate(savedInstanceState)
            // Registration runs on an IO-dispatched coroutine tied to this activity's lifecycle.
            this.lifecycleScope.launch(Dispatchers.IO) {
                networkMonitor.register()
            }
        } catch (_: Exception) {
        }

        // When offline, no manager is created and no content is set, so the update check never
        // runs and updateStarted stays false.
        if (NetworkMonitor.isNetworkConnected(this)) {
            // The manager must exist before setContent, because the composable's effects and
            // callbacks read it.
            appUpdateManager = AppUpdateManagerFactory.create(this)

            setContent {
                UpdateCheckApp()
            }
        } else {
            navigateToStarter()
        }
    }

    override fun onResume() {
        super.onResume()
        // On return from the update flow (a check has started), an immediate update still in
        // progress is resumed, and only a report of no available update moves on to StarterActivity.
        if (updateStarted && !navigated) {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { info ->
                    if (!Remotes.flexibleUpdate &&
                        info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    ) {
                        // Relaunches the immediate flow with the same request code while Play
                        // reports an update the app started is still in progress.
                        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 1000)
                    } else if (info.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                        navigateToStarter()
                    }
                }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only results for the update flow's request code are handled here.
            1000 -> when (resultCode) {
                RESULT_OK -> {
                    // Only a log line is written here. In flexible mode the install listener keeps
                    // driving the screen.
                    DebugLog.logKmp("Update started successfully")
                }
                RESULT_CANCELED -> {
                    DebugLog.logKmp("Update canceled by user")
                    // In flexible mode, a cancel goes on to StarterActivity. In immediate
                    // mode, it closes every activity in the task.
                    if (Remotes.flexibleUpdate) {
                        navigateToStarter()
                    } else {
                        finishAffinity()
                    }
                }
                else -> {
                    DebugLog.logKmp("Update flow failed")
                    // The error state offers Retry (and Continue in flexible mode).
                    currentStep.value = SplashStep.AdStep
                }
            }
        }
    }
}
