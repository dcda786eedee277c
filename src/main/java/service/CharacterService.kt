/*
 * Retrofit call for one character profile. The name is URL-encoded into the path, and nothing is
 * sent until the Call is executed or enqueued.
 */
package service

import data.model.CharacterProfile

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface CharacterService {
    @GET("/characters/{characterName}")
    fun getCharacterProfile(@Path("characterName") characterName: String): Call<CharacterProfile>
}
