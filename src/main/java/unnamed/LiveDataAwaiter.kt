/*
 * Defers an action until a Boolean LiveData becomes true. await returns false when the value is
 * already true. Otherwise it attaches a one-shot observer, bound to the owner's lifecycle, that
 * calls retry on the first true value and then removes itself.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LiveDataAwaiter(
    private val owner: LifecycleOwner,
){
    private var observer: Observer<Boolean>? = null

    fun await(ld:  LiveData<Boolean>, retry: () -> Unit): Boolean{
        if((ld.value == true)){
            return false;
        }else{
            // Removes the observer from an earlier call, so repeated awaits on the same LiveData
            // do not stack retries.
            observer?.let{
                ld.removeObserver(it)
            }
            observerFor(ld,retry)?.let{
                ld.observe(owner, it)
            }
        }
        return true;
    }

    private fun observerFor(ld: LiveData<Boolean>, retry: () -> Unit): Observer<Boolean>?{
        SingleShotObserver(ld,retry).also{
            observer = it
        }
        return observer
    }

    private class SingleShotObserver(
        private val data: LiveData<Boolean>,
        private val retry: () -> Unit
    ): Observer<Boolean>{
        /**
         * False values are ignored, so the observer stays attached until a true value arrives.
         */
        override fun onChanged(t: Boolean) {
            if(t){
                data.removeObserver(this)
                retry()
            }
        }
    }
}
