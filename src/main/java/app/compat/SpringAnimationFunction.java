/*
 * A shared, stateless one-argument function that applies fixed spring settings to a
 * SpringAnimationBuilder and returns Unit.
 */
package app.compat;

public final class SpringAnimationFunction extends LambdaBase implements GenerateState {
	public static final SpringAnimationFunction INSTANCE = new SpringAnimationFunction();

	public SpringAnimationFunction() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		SpringAnimationBuilder springAnimationBuilder = (SpringAnimationBuilder) obj;
		AnimationDefaults.Companion.getClass();
		springAnimationBuilder.configure(0.2f, 6, 0);
		return UnitValue.INSTANCE;
	}
}
