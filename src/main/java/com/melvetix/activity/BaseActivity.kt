package com.melvetix.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.environs.SsgApplication

/**
 * Base of the app's activities. The activity in front is published as
 * [SsgApplication.sActivityContext] for code that has no context of its own; it is set before
 * the fragments are restored in onCreate and again on every resume.
 */
abstract class BaseActivity : AppCompatActivity() {

    fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        SsgApplication.sActivityContext = this
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        SsgApplication.sActivityContext = this
    }
}
