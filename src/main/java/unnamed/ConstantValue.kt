/*
 * Abstract subclass of ConstantValue2 that passes its initial value straight to that constructor.
 */
package unnamed

abstract class ConstantValue<T>(initValue: T) : ConstantValue2<T>(initValue)
