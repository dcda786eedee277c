/*
 * Provides a WorldMapFragment with its world map DAO through Dagger member injection. create
 * stores the provider, injectMembers reads one value per call, and injectWorldMapDao writes it
 * into the fragment's field.
 */
package view.fragment;

import dagger.MembersInjector;

import data.database.dao.WorldMapDao;

import javax.inject.Provider;

public final class WorldMapFragment_MembersInjector implements MembersInjector<WorldMapFragment> {
  private final Provider<WorldMapDao> worldMapDaoProvider;

  public WorldMapFragment_MembersInjector(Provider<WorldMapDao> worldMapDaoProvider) {
    this.worldMapDaoProvider = worldMapDaoProvider;
  }

  public static MembersInjector<WorldMapFragment> create(
      Provider<WorldMapDao> worldMapDaoProvider) {
    return new WorldMapFragment_MembersInjector(worldMapDaoProvider);
  }

  @Override
  public void injectMembers(WorldMapFragment instance) {
    // The provider is consulted here rather than in the constructor, so get runs once for each
    // injection.
    injectWorldMapDao(instance, worldMapDaoProvider.get());
  }

  public static void injectWorldMapDao(WorldMapFragment instance, WorldMapDao worldMapDao) {
    instance.worldMapDao = worldMapDao;
  }
}
