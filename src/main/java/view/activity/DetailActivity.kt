/*
 * Shows one spell, creature, NPC or item. newIntent packs the type name, the id and an optional
 * header image into extras. onCreate reads them back, draws the image into the header and places
 * the matching detail fragment in the frame layout. The type travels as its enum name and is
 * restored with valueOf, so both sides must use the same DataType.
 */
package view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.zendarix.tibiaandroid.R

import data.database.DataType

import util.ImageHelper

import view.fragment.CreatureDetailFragment
import view.fragment.DisposableFragment
import view.fragment.ItemDetailFragment
import view.fragment.NPCDetailFragment
import view.fragment.SpellDetailFragment

class DetailActivity : BaseActivity() {

    companion object {
        private const val dataIdKey = "dataId"
        private const val dataImageKey = "dataImage"
        private const val dataTypeKey = "dataType"

        fun newIntent(context: Context, type: DataType, id: Int, image: ByteArray?) : Intent {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra(dataTypeKey, type.name)
            intent.putExtra(dataIdKey, id)
            intent.putExtra(dataImageKey, image)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        // The !! throws if the activity is started without a type extra, as any intent not built
        // by newIntent may be.
        val dataType = intent.getStringExtra(dataTypeKey)!!
        // A missing id falls back to -1, which reaches the fragment unchanged.
        val dataId = intent.getIntExtra(dataIdKey, -1)
        val dataImage = intent.getByteArrayExtra(dataImageKey)
        val headerImageView = findViewById<ImageView>(R.id.detailHeaderImageView)
        ImageHelper.setImage(headerImageView, dataImage)

        val type = DataType.valueOf(dataType)
        val fragment : DisposableFragment? =
            when(type) {
                DataType.SPELL -> {
                    SpellDetailFragment.newInstance(dataId)
                }
                DataType.CREATURE -> {
                    CreatureDetailFragment.newInstance(dataId)
                }
                DataType.NPC -> {
                    NPCDetailFragment.newInstance(dataId)
                }
                DataType.ITEM -> {
                    ItemDetailFragment.newInstance(dataId)
                }
                else -> null

            }
        val transaction = supportFragmentManager.beginTransaction()
        // For a DataType outside the four handled cases, fragment is null and this !! throws.
        transaction.replace(R.id.detailFrameLayout, fragment!!)
            .setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }
}
