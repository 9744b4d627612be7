/*
 * Shows a wallpaper collection as a thumbnail list and handles opening and closing a full-size
 * preview with floating buttons and matching system bar colors. onCreate applies the theme, binds
 * the views, connects the RecyclerView to its adapter and rubber-band layout manager, registers
 * the back handler and starts StartupTask. loadWallpapers gets the manifest off the main thread
 * through fetchManifest, then fills the adapter, or shows an error item and starts at most one
 * retry job. collapseWallpaper and showControls share the window insets controller and
 * isLightSystemUi, which onCreate records.
 */
package dralalio.launcher.theming.wallpapers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import common.AccessChecks
import common.ActionItem
import common.ActivityActions
import common.ActivityClickListener
import common.CollapseAnimationListener
import common.DecorFitsApi30
import common.DecorFitsLegacy
import common.DeferredLayoutListener
import common.ErrorItemActions
import common.ErrorReporter
import common.ErrorReporting
import common.Interpolators
import common.LayoutConfigurator
import common.LayoutManagerCallbacks
import common.LayoutPreset
import common.LazyProviders
import common.LottieColors
import common.MessageItem
import common.PlatformFlags
import common.RefreshStateTask
import common.ResultCallbacks
import common.ResultContract
import common.RetryTask
import common.RootInsetsListener
import common.StartupTask
import common.SystemBarsController
import common.ThemeColors
import common.ThemedActivity
import common.ThemedScreenModel
import common.TransitionEndAction
import app.compat.WallpaperAdapter
import common.WallpaperCollection
import app.compat.WallpaperItem
import common.WallpaperState
import common.WallpaperTransitions

import dralalio.launcher.R
import dralalio.launcher.theming.ThemeControllerImpl
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperCollectionActivity : ThemedActivity() {
    /**
     * The wallpaper collection.
     */
    override val collection = WallpaperCollection.NIAGARA_WALLPAPERS

    /**
     * The SYNCHRONIZED lazy runs its initializer at most once, even if several threads read it
     * first, so each read returns the same instance.
     */
    val dependency: ThemeControllerImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProviders(this, 8))

    private val errorReporter: ErrorReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProviders(this, 9))

    /**
     * Built when the activity instance is constructed, before onCreate, from whatever
     * getThemeController and getScreenConfig return at that point.
     */
    val viewModel: ThemedScreenModel =
        ThemedScreenModel(getThemeController() as ThemeControllerImpl, getScreenConfig())

    init {
        // The Activity Result API requires registration before the activity reaches STARTED, so
        // this is done in the constructor and not later.
        registerForActivityResult(ResultContract(), ResultCallbacks(4, this))
    }

    /**
     * The view displaying the wallpaper thumbnails.
     */
    lateinit var recyclerView: RecyclerView

    private lateinit var adapter: WallpaperAdapter

    private lateinit var rootLayout: ViewGroup

    override val rootView: ViewGroup
        get() = rootLayout

    lateinit var headerTextView: TextView

    /**
     * The loading spinner.
     */
    lateinit var loadingAnimationView: LottieAnimationView

    /**
     * The view displaying the full resolution wallpaper.
     */
    lateinit var expandedWallpaperView: ImageView

    /**
     * When null, collapseWallpaper has no thumbnail to animate back to and only hides the expanded
     * view.
     */
    @JvmField var thumbnailView: ImageView? = null

    lateinit var largeFab: FloatingActionButton

    lateinit var smallFab: FloatingActionButton

    @JvmField var pendingState: WallpaperState? = null

    /**
     * collapseWallpaper disables this, so later back presses fall through to the dispatcher's
     * other callbacks or the default behaviour.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * The retry job.
     */
    private var loadRetryJob: Job? = null

    private lateinit var rubberBandLayout: RubberBandLayout

    private lateinit var windowInsetsController: SystemBarsController

    /**
     * True if the decor view requested a light status bar when the activity was created.
     */
    private var isLightSystemUi = false

    /**
     * The background drawable.
     */
    @JvmField var backgroundDrawable: Drawable? = null

    @JvmField var isRefreshing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before setContentView so the inflated views resolve their
        // attributes against the black or the regular settings style.
        val appTheme = (getThemeController() as ThemeControllerImpl).delegate.value as ThemeControllerImpl
        setTheme(if (appTheme.useBlackTheme) {
            R.style.SettingsTheme_Black
        } else {
            R.style.SettingsTheme
        })
        // With force set to true, the overlay's attributes replace any the base style already
        // defines.
        theme.applyStyle(R.style.WallpapersThemeOverlay, true)

        setContentView(R.layout.wallpapers_activity)

        rootLayout = findViewById(R.id.root_view)

        val window = window

        // Either path passes false so content draws behind the system bars, and RootInsetsListener
        // receives the insets instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DecorFitsApi30.setDecorFitsSystemWindows(window, false)
        } else {
            DecorFitsLegacy.setDecorFitsSystemWindows(window, false)
        }

        windowInsetsController = SystemBarsController(window, window.decorView)
        // Read once here. It is true only when the platform supports light status bars and the
        // decor view already has the light flag, and collapseWallpaper later restores this value.
        isLightSystemUi =
            (PlatformFlags.supportsLightStatusBar &&
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0))

        rubberBandLayout = findViewById(R.id.rubber_band_layout)

        headerTextView = findViewById(R.id.header_text_view)

        recyclerView = findViewById(R.id.recycler_view)

        loadingAnimationView = findViewById(R.id.loading_animation_view)
        expandedWallpaperView = findViewById(R.id.wallpaper_expanded)
        largeFab = findViewById(R.id.large_fab)
        smallFab = findViewById(R.id.small_fab)

        val toolbarBackgroundView = findViewById<View>(R.id.toolbar_background)

        val motionLayout = findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout)
        LayoutConfigurator.configure(motionLayout, LayoutPreset.DEFAULT)
        // The same rubberBandLayout is also passed to the layout manager, so the motion layout and
        // the list react to one rubber-band container.
        motionLayout.setRubberBandLayout(rubberBandLayout)

        ViewCompat.setOnApplyWindowInsetsListener(rootView, RootInsetsListener(this))

        // The local adapter and the field point to the same instance, and loadWallpapers uses the
        // field later.
        val adapter = WallpaperAdapter(this).also { this.adapter = it }

        recyclerView.apply {
            val manager = WallpaperLayoutManager(this@WallpaperCollectionActivity, rubberBandLayout).apply {
                layoutCallback = LayoutManagerCallbacks(this@WallpaperCollectionActivity, this, 0)
            }
            layoutManager = manager
            // The adapter keeps a reference to the layout manager it is paired with.
            adapter.wallpaperLayoutManager = manager

            setAdapter(adapter)

            // The toolbar height is only reliable after layout. If the list is already laid out,
            // it is applied now; otherwise DeferredLayoutListener receives the toolbar view to
            // apply it after layout.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // Keep the list below the toolbar
                if (toolbarBackgroundView != null) {
                    val toolbarHeight = toolbarBackgroundView.height
                    // With a 112 px toolbar, the clip starts at y = 56 and the top padding grows
                    // by 112, so the first item sits below the toolbar.
                    clipBounds = Rect(0, toolbarHeight / 2, width, Int.MAX_VALUE)
                    setPadding(paddingLeft, paddingTop + toolbarHeight, paddingRight, paddingBottom)
                    // Scrolling to 0 after the padding change keeps the first row aligned at the
                    // new top.
                    scrollToPosition(0)
                }
            } else {
                addOnLayoutChangeListener(DeferredLayoutListener(
                    2,
                    this,
                    toolbarBackgroundView)
                )
            }
        }

        smallFab.setOnClickListener(ActivityClickListener(this, 0))

        val closePreview = ActivityActions(this, 1)
        // Because it is tied to this lifecycle owner, the callback is removed automatically when
        // the activity is destroyed.
        backPressedCallback = onBackPressedDispatcher.addCallback(this, onBackPressed = closePreview)

        // lifecycleScope cancels this task when the activity is destroyed.
        lifecycleScope.launch(block = StartupTask(
            this,
            null))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        val controller = windowInsetsController

        // The controller applies a different system bar state depending on whether the window has
        // focus.
        if (hasFocus) {
            controller.impl.applyFocusedState()
        } else {
            controller.impl.applyUnfocusedState()
        }
    }

    fun refreshState() {
        // Each call starts a new coroutine, and calls made close together are not merged.
        lifecycleScope.launch(block = RefreshStateTask(
            this,
            null))
    }

    /**
     * Fetches the wallpaper manifest and shows its wallpapers, or an error item if the server can't be reached.
     */
    suspend fun loadWallpapers() {
        showLoadingAnimation(ThemeColors.resolveColor(loadingAnimationView.context, R.attr.onBackgroundColor))

        // The same single action item is passed to the adapter in both the success and the
        // unreachable-server cases.
        val actions = buildList {
            add(ActionItem(
                ActivityActions(this@WallpaperCollectionActivity, 3))
            )
        }

        val result = fetchManifest()

        // A successful load cancels any running retry loop, and the field is cleared at the end so
        // a later failure can start a new one.
        result.onSuccess { manifest ->
            loadRetryJob?.cancel()
            largeFab.setOnClickListener(ActivityClickListener(this, 1))
            refreshState()
            // The first list is empty, and each manifest wallpaper is wrapped with the manifest's
            // shared metadata.
            adapter.setItems(
                emptyList(),
                manifest.wallpapers.map { WallpaperItem(
                    it,
                    manifest.metadata
                ) },
                actions)
            recyclerView.layoutManager?.scrollToPosition(0)
            loadRetryJob = null
        }.onFailure { e ->
            val errorItem = MessageItem(ErrorItemActions(this, 0))
            // delay suspends this coroutine for 500 ms without blocking the main thread before the
            // failure is shown.
            delay(500L)
            if (e !is Exception) {
                throw e
            }
            refreshState()
            // An unreachable server replaces the list with just the error item. Other connection
            // failures go to the error reporter and leave the current items in place.
            if (e is ServerUnreachableException) {
                adapter.setItems(listOf(errorItem), emptyList(), actions)
                // Keep retrying in the background until the server answers
                if (loadRetryJob == null) {
                    loadRetryJob = lifecycleScope.launch(block = RetryTask(this, null))
                }
            } else {
                ErrorReporting.report(errorReporter, e)
                refreshState()
            }
        }
    }

    fun collapseWallpaper() {
        largeFab.hide()
        smallFab.hide()

        backPressedCallback.isEnabled = false

        // Restores the bar lightness recorded in onCreate, which showControls had switched off.
        windowInsetsController.impl.setLightStatusBars(isLightSystemUi)
        windowInsetsController.impl.setLightNavigationBars(isLightSystemUi)

        // The local copy lets the mutable field be smart-cast to non-null for the animation below.
        val thumbnailView = thumbnailView
        if (thumbnailView != null) {
            val targetView = expandedWallpaperView
            val transitionBounds = WallpaperTransitions.computeBounds(thumbnailView, targetView)

            AnimatorSet().apply {
                // 16 dp in pixels, divided by the scale so the corner looks 16 dp once scaled.
                // With density 3 and scale 0.25, 48 px becomes 192 unscaled px.
                val startRoundness = 16 * targetView.resources.displayMetrics.density
                val startScale = transitionBounds.scale
                val bounds = transitionBounds.outerBounds
                val rect = transitionBounds.innerBounds
                val startRadius = 0f

                // The reveal, the move to the frame's top-left and both scale animators all start
                // together.
                play(WallpaperTransitions.createRevealAnimator(
                    targetView,
                    rect,
                    bounds,
                    startRadius,
                    startRoundness / startScale)
                ).with(ObjectAnimator.ofFloat(targetView, View.X, transitionBounds.frame.left))
                    .with(ObjectAnimator.ofFloat(targetView, View.Y, transitionBounds.frame.top))
                    .with(ObjectAnimator.ofFloat(targetView, View.SCALE_X, startScale))
                    .with(ObjectAnimator.ofFloat(targetView, View.SCALE_Y, startScale))

                addListener(CollapseAnimationListener(
                    targetView,
                    rect,
                    TransitionEndAction.DEFAULT)
                )

                // All four animators share this decelerating 250 ms timing.
                interpolator = DecelerateInterpolator()
                duration = 250
            }.start()
        } else {
            // With no thumbnail to return to, the preview is hidden at once without animation.
            expandedWallpaperView.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the floating action buttons and resets the system bar appearance.
     */
    fun showControls(doRetry: Boolean) {
        // Switches to light-colored bar icons, the opposite of what collapseWallpaper restores.
        windowInsetsController.impl.setLightStatusBars(false)
        windowInsetsController.impl.setLightNavigationBars(false)

        val themeController = getThemeController() as ThemeControllerImpl
        // The large button appears only when no access check is needed or the theme controller
        // reports access as granted; the small one is always shown.
        if (!PlatformFlags.requiresAccessCheck || AccessChecks.isGranted(themeController.accessState)) {
            largeFab.show(true)
        }

        // Show the loading animation in white
        if (doRetry) {
            showLoadingAnimation(Color.WHITE)
        }

        smallFab.show(true)
    }

    /**
     * Fetches the wallpaper manifest in the background, returning a failure on connection errors.
     */
    private suspend fun fetchManifest(): Result<WallpaperCollectionManifest> {
        // Only ServerConnectionException becomes a failure, and any other exception reaches the
        // caller. withContext runs the fetch on the IO dispatcher and resumes here on the caller's
        // dispatcher.
        return try {
            Result.success(withContext(Dispatchers.IO, ManifestFetchTask(
                this,
                null)))
        } catch (e: ServerConnectionException) {
            Result.failure(e)
        }
    }

    fun showLoadingAnimation(color: Int) {
        loadingAnimationView.run {
            LottieColors.setColor(this, color, "**")
        }
        // The alpha fade runs over 300 ms while playAnimation starts the Lottie frames at the same
        // time.
        loadingAnimationView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.standard)
            .setDuration(300)
            .start()
        loadingAnimationView.playAnimation()
    }

    companion object
}
