/*
 * Hands an NPCDetailFragment its NPC DAO during Dagger member injection. injectMembers takes one
 * value from the provider given to create, and injectNpcsDao stores it in the fragment's field.
 */
package view.fragment;

import dagger.MembersInjector;

import data.database.dao.NPCDao;

import javax.inject.Provider;

public final class NPCDetailFragment_MembersInjector implements MembersInjector<NPCDetailFragment> {
  private final Provider<NPCDao> npcsDaoProvider;

  public NPCDetailFragment_MembersInjector(Provider<NPCDao> npcsDaoProvider) {
    this.npcsDaoProvider = npcsDaoProvider;
  }

  public static MembersInjector<NPCDetailFragment> create(Provider<NPCDao> npcsDaoProvider) {
    return new NPCDetailFragment_MembersInjector(npcsDaoProvider);
  }

  @Override
  public void injectMembers(NPCDetailFragment instance) {
    injectNpcsDao(instance, npcsDaoProvider.get());
  }

  public static void injectNpcsDao(NPCDetailFragment instance, NPCDao npcsDao) {
    // Replaces whatever value the field held before.
    instance.npcsDao = npcsDao;
  }
}
