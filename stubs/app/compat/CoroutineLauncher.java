// Stand-in for Kotlin's Intrinsics.areEqual, kotlinx's launch$default and PrimitiveSerialDescriptor, under one renamed name.
package app.compat;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class CoroutineLauncher {
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean matches(String a, String b) {
        return areEqual(a, b);
    }

    // mask bit 0: context defaulted, bit 1: start defaulted (launch$default).
    public static Job launch(CoroutineScope scope, CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        // No start argument is taken, so the start is always DEFAULT whatever bit 1 says.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    public static SerialDescriptor createDescriptor(String name) {
        // The kind is fixed to STRING.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(name, PrimitiveKind.STRING.INSTANCE);
    }

    public static Drawable currentDrawable(ImageView view) {
        return view.getDrawable();
    }
}
