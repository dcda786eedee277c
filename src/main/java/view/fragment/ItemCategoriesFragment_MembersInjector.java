/*
 * Injects the item DAO into an ItemCategoriesFragment for Dagger. create stores the provider,
 * injectMembers asks it for one value each time, and injectItemsDao assigns that value to the
 * fragment's field.
 */
package view.fragment;

import dagger.MembersInjector;

import data.database.dao.ItemDao;

import javax.inject.Provider;

public final class ItemCategoriesFragment_MembersInjector implements MembersInjector<ItemCategoriesFragment> {
  private final Provider<ItemDao> itemsDaoProvider;

  public ItemCategoriesFragment_MembersInjector(Provider<ItemDao> itemsDaoProvider) {
    this.itemsDaoProvider = itemsDaoProvider;
  }

  public static MembersInjector<ItemCategoriesFragment> create(
      Provider<ItemDao> itemsDaoProvider) {
    return new ItemCategoriesFragment_MembersInjector(itemsDaoProvider);
  }

  @Override
  public void injectMembers(ItemCategoriesFragment instance) {
    // Needs a fragment that already exists, since the injector never constructs one.
    injectItemsDao(instance, itemsDaoProvider.get());
  }

  public static void injectItemsDao(ItemCategoriesFragment instance, ItemDao itemsDao) {
    instance.itemsDao = itemsDao;
  }
}
