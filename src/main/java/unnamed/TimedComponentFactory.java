/*
 * Builds TimedComponent instances from five providers, pulling a value from each provider on every
 * get call and passing them by position to the TimedComponent constructor. create and the
 * constructor are interchangeable ways to wrap the providers. newInstance skips providers for
 * callers that already hold the five values.
 */
package unnamed;

public final class TimedComponentFactory implements Provider4<TimedComponent> {
    public final InstanceProvider<TimeSource> firstProvider;
    /**
     * Two providers share the TimeSource type, so swapping firstProvider and secondProvider still
     * compiles but hands each time source to the other constructor parameter.
     */
    public final InstanceProvider<TimeSource> secondProvider;
    public final InstanceProvider<PrimaryDependency> thirdProvider;
    public final InstanceProvider<SecondaryDependency> fourthProvider;
    public final InstanceProvider<TertiaryDependency> fifthProvider;

    public TimedComponentFactory(InstanceProvider<TimeSource> firstProvider, InstanceProvider<TimeSource> secondProvider, InstanceProvider<PrimaryDependency> thirdProvider, InstanceProvider<SecondaryDependency> fourthProvider, InstanceProvider<TertiaryDependency> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static TimedComponentFactory create(InstanceProvider<TimeSource> firstProvider, InstanceProvider<TimeSource> secondProvider, InstanceProvider<PrimaryDependency> thirdProvider, InstanceProvider<SecondaryDependency> fourthProvider, InstanceProvider<TertiaryDependency> fifthProvider) {
        return new TimedComponentFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    public static TimedComponent newInstance(TimeSource timeSource, TimeSource timeSource2, PrimaryDependency primary, SecondaryDependency secondary, TertiaryDependency tertiary) {
        return new TimedComponent(timeSource, timeSource2, primary, secondary, tertiary);
    }

    @Override
    public TimedComponent get() {
        // Whether successive calls share dependency objects depends on what each provider's get
        // returns.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
