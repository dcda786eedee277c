/*
 * Dagger module that hands out the application object passed in and a CharacterService built from
 * the given Retrofit instance, each as a singleton.
 */
package injection

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

import service.CharacterService

import util.TibiaApplication

@Module
class AndroidModule(private val application: TibiaApplication, private val retrofit: Retrofit) {

    @Provides
    @Singleton
    fun provideApplicationContext(): TibiaApplication {
        return application
    }

    @Provides
    @Singleton
    fun provideCharacterService(): CharacterService {
        // Retrofit generates the implementation from the interface annotations, using the base URL
        // set on this instance.
        return retrofit.create(CharacterService::class.java)
    }
}
