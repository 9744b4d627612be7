package app.compat;

import kotlin.coroutines.Continuation;

public class RtScratchTest {
    static final class Block extends SuspendLambdaBase implements Function2 {
        int label;
        final java.util.List<String> out;

        Block(java.util.List<String> out, Continuation c) {
            super(2, c);
            this.out = out;
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultUtils.throwOnFailure(result);
            switch (label) {
                case 0:
                    label = 1;
                    out.add("start " + (getContext().get(kotlinx.coroutines.CoroutineDispatcher.Key) != null));
                    Object r = kotlinx.coroutines.DelayKt.delay(10, this);
                    if (r == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r;
                case 1:
                    out.add("resumed " + Thread.currentThread().getName().startsWith("DefaultDispatcher"));
                    return UnitValue.INSTANCE;
            }
            throw new IllegalStateException();
        }

        @Override
        public Continuation create(Object v, Continuation c) {
            return new Block(out, c);
        }

        @Override
        public Object invoke(Object a, Object b) {
            return ((Block) create(a, (Continuation) b)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @org.junit.Test
    public void launchesAndResumes() throws Exception {
        java.util.List<String> out = new java.util.concurrent.CopyOnWriteArrayList<>();
        kotlinx.coroutines.Job job = CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), null, new Block(out, null), 3);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> job.join((Continuation) cont));
        org.junit.Assert.assertEquals(java.util.List.of("start true", "resumed true"), out);
        java.util.concurrent.Executor ex = java.util.concurrent.Executors.newSingleThreadExecutor();
        Object r = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> KotlinSupport.withContext(new ExecutorDispatcher(ex), (s, c) -> Thread.currentThread().getName(), (Continuation) cont));
        org.junit.Assert.assertTrue(((String) r).startsWith("pool"));
        org.junit.Assert.assertEquals(5, new CurrentTimeMillisRef().getArity() + 5);
        org.junit.Assert.assertTrue(CurrentTimeMillisRef.INSTANCE.invoke() instanceof Long);
        org.junit.Assert.assertEquals("b/c", StringUtils.substringAfter("/a/", "/a/b/c"));
    }
}
