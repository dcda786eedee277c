/*
 * Fills the NPC DAO field of an NPCsFragment for Dagger. Each injectMembers call gets one value
 * from the stored provider, and injectNpcsDao writes it straight into the fragment.
 */
package view.fragment;

import dagger.MembersInjector;

import data.database.dao.NPCDao;

import javax.inject.Provider;

public final class NPCsFragment_MembersInjector implements MembersInjector<NPCsFragment> {
  private final Provider<NPCDao> npcsDaoProvider;

  public NPCsFragment_MembersInjector(Provider<NPCDao> npcsDaoProvider) {
    this.npcsDaoProvider = npcsDaoProvider;
  }

  public static MembersInjector<NPCsFragment> create(Provider<NPCDao> npcsDaoProvider) {
    return new NPCsFragment_MembersInjector(npcsDaoProvider);
  }

  @Override
  public void injectMembers(NPCsFragment instance) {
    // The provider is read on each call rather than once at construction.
    injectNpcsDao(instance, npcsDaoProvider.get());
  }

  public static void injectNpcsDao(NPCsFragment instance, NPCDao npcsDao) {
    instance.npcsDao = npcsDao;
  }
}
