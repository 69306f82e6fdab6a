/*
 * Produces a lazy sequence whose first element comes from one function and each later element from
 * applying a second function to the previous one, ending at the first null. Each call to iterator
 * starts a fresh pass that calls the initial-value function again.
 */
package unnamed

/**
 * 反復的に値を生成し、遅延評価する Sequence の一種です。
 */
class IterativeSequence<T>(
    getInitialValue: () -> T,
    getNextValue: (T) -> T
) : Sequence<T> {

    val initialValue: () -> T
    val nextValue: (T) -> T

    init {
        this.initialValue = getInitialValue
        this.nextValue = getNextValue
    }

    override fun iterator(): Iterator<T> {
        class IterativeSequenceIterator : Iterator<T> {

            var nextItem: T? = null
            /**
             * -2 means nothing computed yet, -1 means the last item was handed out and the next
             * must be derived from it, 0 means finished and 1 means nextItem is ready.
             */
            var nextState = -2

            /**
             * 次の要素を計算して [nextItem] および [nextState] を更新します。
             * [nextState] が負の値のときのみ呼び出されます。
             */
            private fun computeNext() {
                this.nextItem =
                    if (this.nextState == -2) this@IterativeSequence.initialValue.invoke() else this@IterativeSequence.nextValue.invoke(
                        this.nextItem!!
                    )
                this.nextState = if (this.nextItem == null) 0 else 1
            }

            override fun hasNext(): Boolean {
                if (this.nextState < 0) {
                    this.computeNext()
                }
                return if (this.nextState == 1) true else false
            }

            override fun next(): T {
                if (this.nextState < 0) {
                    this.computeNext()
                }
                if (this.nextState == 0) throw NoSuchElementException()
                val result = this.nextItem!!
                this.nextState = -1
                return result
            }
        }

        return IterativeSequenceIterator()
    }
}
