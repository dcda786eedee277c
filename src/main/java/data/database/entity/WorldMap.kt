package data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An entity for holding world map data.
 *
 * @property image data for a single floor of the world map.
 * @property z z-axis of the map data (the layer).
 */
@Entity(tableName = "map")
data class WorldMap(
    @PrimaryKey
    @ColumnInfo(name = "image", typeAffinity = ColumnInfo.BLOB)
    val image: ByteArray?,
    val z: Int
)
