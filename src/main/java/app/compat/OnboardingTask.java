/*
 * Runs one of several onboarding actions chosen by the kind fixed at construction, through a
 * two-argument invoke. Kinds 8 and 13 build a StepAction, kind 15 reacts to a gesture mode, and
 * the rest forward to onClick, which resolves services from the injector's root scope or marks
 * bits on the shared host. Kinds 9 and 14 register a callback wrapping a new task of kind 8 or 13,
 * so the same class serves both as click handler and as the builder it registers.
 */
package app.compat;

import android.view.View;

import dralalio.launcher.dialog.DialogManagerImpl;

public final class OnboardingTask extends LambdaBase implements Function2 {
    /**
     * Selects the branch taken in invoke, create and onClick; it is final, so a task never
     * switches behaviour after construction.
     */
    public final int kind;
    public final OnboardingHost host;

    public OnboardingTask(OnboardingHost onboardingHost, int kind) {
        super(2);
        this.kind = kind;
        this.host = onboardingHost;
    }

    /**
     * Both branches build the same StepAction from scope, callback and the host's handler, so the
     * kind does not change the result.
     */
    public final UndoBarHost create(StepCallback callback, TitleScope scope) {
        switch (this.kind) {
            case 8:
                return new StepAction(scope, callback, this.host.handler);
            default:
                return new StepAction(scope, callback, this.host.handler);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        // Argument types must match the kind: kinds 8 and 13 need a StepCallback and a TitleScope,
        // kind 15 a GestureMode as second argument, all others a StepContext and a View; a
        // mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 1:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 2:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 3:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 4:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 5:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 6:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 7:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 8:
                // Kinds 8 and 13 are the only ones returning something other than Unit, namely the
                // StepAction from create.
                return create((StepCallback) obj, (TitleScope) obj2);
            case 9:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 10:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 11:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 12:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 13:
                return create((StepCallback) obj, (TitleScope) obj2);
            case 14:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            case 15:
                TitleResult title = (TitleResult) obj;
                // The notice counts as seen only for a non-NEUTRAL mode; on NEUTRAL nothing is
                // recorded and bit 4096 stays unmarked.
                if ((GestureMode) obj2 != GestureMode.NEUTRAL) {
                    Actions.record(this.host.tracker, "xiaomi_gesture_notice_seen");
                    this.host.markSeen(4096L);
                }
                return unit;
            case 16:
                onClick((StepContext) obj, (View) obj2);
                return unit;
            default:
                // Kinds outside 0 to 16 land here and then reach onClick's default branch, which
                // calls UpdateService.update.
                onClick((StepContext) obj, (View) obj2);
                return unit;
        }
    }

    /**
     * Kinds 8, 13 and 15 have no case here, so calling onClick directly with them runs the default
     * update branch.
     */
    public final void onClick(StepContext context, View view) {
        switch (this.kind) {
            // Resolves the SyncService binding and casts it to SyncServiceImpl, so the registered
            // instance must be of that class.
            case 0:
                ((SyncServiceImpl) Injector.get().container.rootScope
                        .resolve(null, ClassRefs.of(SyncService.class), null))
                        .start();
                return;
            case 1: {
                SignInFlow flow = (SignInFlow) Injector.get().container.rootScope
                        .resolve(null, ClassRefs.of(SignInFlow.class), null);
                // The dialog is shown through the resolved flow's own dialog manager, which must
                // be a DialogManagerImpl for the cast to hold.
                SignInDialog dialog = new SignInDialog(0, 0, flow);
                ((DialogManagerImpl) flow.dialogManager).show(dialog);
                return;
            }
            case 2: {
                SessionRefresher refresher = ((SessionManager) Injector.get().container.rootScope
                        .resolve(null, ClassRefs.of(SessionManager.class), null))
                        .getSession().refresher;
                RefreshJob job = new RefreshJob(refresher, false, null);
                // The refresh runs as a job launched on the refresher's own scope, so onClick
                // returns without waiting for it.
                Coroutines.launch(refresher.scope, null, job, 3);
                return;
            }
            case 3:
                // Marks bit 16384 first, then runs an OnboardingRunnable of kind 4 once for each
                // bit set in the fixed mask.
                this.host.markSeen(16384L);
                WidgetUtilsKt.forEachSetBit(107521L, new OnboardingRunnable(this.host, 4));
                return;
            case 4:
                ((IconPackApplier) Injector.get().container.rootScope
                        .resolve(null, ClassRefs.of(IconPackApplier.class), null))
                        .apply((SessionManager) Injector.get().container.rootScope
                                .resolve(null, ClassRefs.of(SessionManager.class), null));
                return;
            case 5: {
                AccountServiceImpl service = (AccountServiceImpl) Injector.get().container.rootScope
                        .resolve(null, ClassRefs.of(AccountService.class), null);
                AccountTask task = new AccountTask(service, 2, 0);
                // The AccountTask is posted to the service's account scope rather than run inside
                // the click.
                Actions.post(service.accountScope, task);
                return;
            }
            case 6:
                ((SessionManager) Injector.get().container.rootScope
                        .resolve(null, ClassRefs.of(SessionManager.class), null))
                        .setEnabled(false);
                return;
            case 7:
                ((StartupHandler) Injector.get().container.rootScope
                        .resolve(null, ClassRefs.of(StartupHandler.class), null))
                        .handle();
                return;
            case 9: {
                // Registers, on the UI scope, a callback around a kind-8 task that builds a
                // StepAction when invoked, then marks bit 32.
                StepCallback callback = new StepCallback(new OnboardingTask(this.host, 8));
                Actions.register(this.host.uiScope, callback);
                this.host.markSeen(32L);
                return;
            }
            case 10: {
                this.host.markSeen(64L);
                Actions.record(this.host.tracker, "onboarding_open_bundle");
                // A null result falls back to 56, and either value is masked by 0x338 before each
                // set bit runs a kind-3 OnboardingRunnable. For example 56 is 0x38, and 0x38 &
                // 0x338 keeps bits 8, 16 and 32; a configured 0x3FF would keep 0x338, adding 256
                // and 512.
                Long flags = ((ConfigStore) this.host.config).getLong("onboarding_bundle_flags");
                // Fall back to the default bundle when no flags are configured.
                WidgetUtilsKt.forEachSetBit((flags != null ? flags.longValue() : 56L) & 0x338L,
                        new OnboardingRunnable(this.host, 3));
                return;
            }
            // Kinds 11 and 12 only mark their bits, 128 and 256, with no other effect.
            case 11:
                this.host.markSeen(128L);
                return;
            case 12:
                this.host.markSeen(256L);
                return;
            case 14: {
                // Same pattern as kind 9, but wraps a kind-13 task and marks bit 512 instead.
                StepCallback callback = new StepCallback(new OnboardingTask(this.host, 13));
                Actions.register(this.host.uiScope, callback);
                this.host.markSeen(512L);
                return;
            }
            case 16:
                // Posts a kind-0 OnboardingRunnable to the UI scope instead of running it during
                // the click.
                Actions.post(this.host.uiScope, new OnboardingRunnable(this.host, 0));
                return;
            default:
                ((UpdateService) Injector.get().container.rootScope
                        .resolve(null, ClassRefs.of(UpdateService.class), null))
                        .update();
                return;
        }
    }
}
