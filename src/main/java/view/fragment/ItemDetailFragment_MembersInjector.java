/*
 * Writes the item DAO into an ItemDetailFragment when Dagger injects its members. The held
 * provider is read once per injectMembers call, and the result goes through injectItemsDao into
 * the field.
 */
package view.fragment;

import dagger.MembersInjector;

import data.database.dao.ItemDao;

import javax.inject.Provider;

public final class ItemDetailFragment_MembersInjector implements MembersInjector<ItemDetailFragment> {
  private final Provider<ItemDao> itemsDaoProvider;

  public ItemDetailFragment_MembersInjector(Provider<ItemDao> itemsDaoProvider) {
    this.itemsDaoProvider = itemsDaoProvider;
  }

  public static MembersInjector<ItemDetailFragment> create(Provider<ItemDao> itemsDaoProvider) {
    return new ItemDetailFragment_MembersInjector(itemsDaoProvider);
  }

  @Override
  public void injectMembers(ItemDetailFragment instance) {
    injectItemsDao(instance, itemsDaoProvider.get());
  }

  public static void injectItemsDao(ItemDetailFragment instance, ItemDao itemsDao) {
    // This is a direct assignment, so the field cannot be private.
    instance.itemsDao = itemsDao;
  }
}
