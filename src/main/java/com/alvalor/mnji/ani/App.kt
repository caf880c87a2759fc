/*
 * Prepares the process before any screen opens. It stores the application object for
 * App.getContext() and initializes LitePal. It then copies the two server addresses from resources
 * into o.baseUrl and OssManager's endpoint.
 */
package com.alvalor.mnji.ani

import android.app.Application
import android.os.Environment
import com.alvalor.mnji.ani.util.oss.OssManager
import h.f.i.o
import org.litepal.LitePal
import whwtudl.com.yyds.R

class App : Application() {

    /**
     * Where résumé images are saved: the app's pictures folder, or its files folder when there is
     * no external storage.
     */
    val saveDir: String
        get() = (getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir).path

    override fun onCreate() {
        super.onCreate()
        // Set first, so that code reached from the calls below can already use getContext().
        instance = this
        LitePal.initialize(this)
        // Both addresses are settings (strings.xml); tests point them at their own servers.
        o.baseUrl = getString(R.string.api_base_url)
        OssManager.getInstance().endpoint = getString(R.string.oss_endpoint)
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getContext(): App = instance
    }
}
