/*
 * Displays the level 7 world map image in a zoomable view. Injection supplies the DAO, then
 * onViewCreated loads that level in a coroutine tied to the view and hands its image to
 * ImageHelper.setImage.
 */
package view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.jsibbold.zoomage.ZoomageView

import com.zendarix.tibiaandroid.R

import data.database.dao.WorldMapDao

import injection.ApplicationComponent

import javax.inject.Inject

import kotlinx.coroutines.launch

import util.ImageHelper

class WorldMapFragment : BaseFragment() {

    @Inject
    lateinit var worldMapDao: WorldMapDao

    /**
     * Overrides titleId with the world map drawer label.
     */
    override var titleId: Int = R.string.main_drawer_world_map

    /**
     * Injects worldMapDao; the coroutine in onViewCreated reads that field, so injection must come
     * first.
     */
    override fun injectComponent(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_world_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the map of level 7 is loaded
            val worldMap = worldMapDao.getLevel(7)

            // The view is looked up only after the query returns. The coroutine ends with the
            // view, so the view still exists then.
            val imageView = requireView().findViewById<ZoomageView>(R.id.mapImageView)
            // Only the image field of the loaded level is used here.
            ImageHelper.setImage(imageView, worldMap.image)
        }
    }

    companion object {
        fun newInstance(): WorldMapFragment {
            return WorldMapFragment()
        }
    }
}
