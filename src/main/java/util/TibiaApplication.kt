/*
 * Sets up the process-wide objects when the app starts: debug logging, then a Dagger component
 * built from an Android module that receives a Gson-backed Retrofit instance, plus a database
 * module. The built component is kept in the companion's graph and the application in application.
 * Both are lateinit, so reading either before onCreate has run throws.
 */
package util

import androidx.core.content.ContextCompat
import androidx.multidex.MultiDexApplication

import com.google.gson.GsonBuilder
import com.zendarix.tibiaandroid.BuildConfig

import injection.AndroidModule
import injection.ApplicationComponent
import injection.DaggerApplicationComponent
import injection.DatabaseModule

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class TibiaApplication : MultiDexApplication() {

    companion object {
        @JvmStatic
        lateinit var graph : ApplicationComponent

        lateinit var application: TibiaApplication
    }


    override fun onCreate() {
        super.onCreate()
        setupTimber()
        setupDagger()
        application = this
    }

    private fun setupDagger() {
        val component = DaggerApplicationComponent.builder()
            .androidModule(AndroidModule(this, retrofitInjector()))
            .databaseModule(DatabaseModule(this))
            .build()

        component.inject(this)
        // graph is set only after inject(this) has run on this application.
        graph = component
    }

    private fun retrofitInjector() : Retrofit {
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()
        return Retrofit.Builder()
            .client(OkHttpClient())
            // The back end's address; the system property backend.url points it elsewhere (the stand-in in stubs/).
            .baseUrl(System.getProperty("backend.url", "https://backend.example"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            // Callbacks touch views: run them on the main thread, as Retrofit does by itself only on Dalvik.
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .build()
    }

    private fun setupTimber() {
        // Release builds plant no tree, so Timber calls there produce no output.
        if (BuildConfig.DEBUG) Timber.plant(Timber.DebugTree())
    }
}
