/*
 * Keeps one shared list of card repositories, with at most one per concrete class, and answers
 * each query by walking that list in its current order and merging what each repository returns.
 * register adds a repository and then reorders the list. That order decides both the order of
 * merged results and which repository wins in the find methods. The list is static and
 * copy-on-write, so each query iterates over a snapshot even while register runs.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModuleRegistry2 {
   /**
    * Volatile so that the double-checked creation in getInstance publishes a fully built object to
    * other threads.
    */
   private static volatile ModuleRegistry2 instance;
   /**
    * Static, so the registered repositories belong to the class rather than to the single
    * instance.
    */
   private static CopyOnWriteArrayList<CardRepository> modules = new CopyOnWriteArrayList();

   private ModuleRegistry2() {}

   public static ModuleRegistry2 getInstance() {
      if (instance == null) {
         synchronized (ModuleRegistry2.class) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            if (instance == null) {
               instance = new ModuleRegistry2();
            }
         }
      }

      return instance;
   }

   public void register(CardRepository repository) {
      Iterator iterator = modules.iterator();

      // Only one repository per class is kept.
      while (iterator.hasNext()) {
         if (((CardRepository)iterator.next()).getClass().equals(repository.getClass())) {
            return;
         }
      }

      modules.add(repository);
      int index = 0;

      // Repositories whose count is 2 are moved to the front.
      while (index < modules.size()) {
         // Each match is swapped with whatever sits at index 0. With counts 1, 2, 2 for A, B, C,
         // the list becomes B, A, C and then C, A, B: the last count-2 repository scanned ends up
         // first, and the order of the rest is not kept.
         if (((CardRepository)modules.get(index)).getCardCount() == 2) {
            Collections.swap(modules, index, 0);
         }

         ++index;
      }
   }

   public List<SelectionItem> getAllItems() {
      ArrayList result = new ArrayList();
      Iterator iterator = modules.iterator();

      while (iterator.hasNext()) {
         // Results are concatenated in list order, so items from a repository that register moved
         // to the front come first.
         result.addAll(((CardRepository)iterator.next()).getCreditCards());
      }

      return result;
   }

   public List<SelectionItem> getActiveItems() {
      ArrayList result = new ArrayList();
      Iterator iterator = modules.iterator();

      while (iterator.hasNext()) {
         CardRepository repository = (CardRepository)iterator.next();
         // Only repositories whose count is 2 or 3 contribute.
         if (repository.getCardCount() == 2 || repository.getCardCount() == 3) {
            result.addAll(repository.getCreditCards());
         }
      }

      return result;
   }

   public CopyOnWriteArrayList<SelectionItem> getSortedItems() {
      CopyOnWriteArrayList result = new CopyOnWriteArrayList();
      Iterator iterator = modules.iterator();

      while (true) {
         while (true) {
            while (true) {
               if (!iterator.hasNext()) {
                  int index;
                  // Items whose count is 3 or 2 are moved to the front.
                  for (index = 0; index < result.size(); ++index) {
                     // Uses the same swap pattern as register. For item counts 1, 3, 2 at X, Y, Z,
                     // the list becomes Y, X, Z and then Z, X, Y, so the last matching item
                     // scanned leads.
                     if (((SelectionItem)result.get(index)).getCount() == 3) {
                        Collections.swap(result, index, 0);
                     } else if (((SelectionItem)result.get(index)).getCount() == 2) {
                        Collections.swap(result, index, 0);
                     }
                  }

                  return result;
               }

               // The nested loops reach the sorting step only after every repository's getCards
               // result has been appended.
               CardRepository repository = (CardRepository)iterator.next();
               result.addAll(repository.getCards());
            }
         }
      }
   }

   public CopyOnWriteArrayList<SelectionItem> getAllEntries() {
      CopyOnWriteArrayList result = new CopyOnWriteArrayList();
      Iterator iterator = modules.iterator();

      while (iterator.hasNext()) {
         CardRepository repository = (CardRepository)iterator.next();
         result.addAll(repository.getOtherCards());
      }

      return result;
   }

   public SelectionItem findByName(String name) {
      // A null or empty name returns null without asking any repository.
      if (TextUtils.isEmpty(name)) {
         return null;
      } else {
         SelectionItem item = null;
         Iterator iterator = modules.iterator();

         while (iterator.hasNext()) {
            CardRepository repository = (CardRepository)iterator.next();
            // The first repository in list order that returns a non-null item wins, and null is
            // returned when none does.
            item = repository.findCardById(name);
            if (item != null) {
               break;
            }
         }

         return item;
      }
   }

   public List<SelectionItem> getItemsByType(int type) {
      ArrayList result = new ArrayList();
      Iterator iterator = modules.iterator();

      while (iterator.hasNext()) {
         CardRepository repository = (CardRepository)iterator.next();
         result.addAll(repository.getCardsByType(type));
      }

      return result;
   }

   public SelectionItem findFirstByType(int type) {
      SelectionItem item = null;
      Iterator iterator = modules.iterator();

      while (iterator.hasNext()) {
         CardRepository repository = (CardRepository)iterator.next();
         // As in findByName, the search stops at the first repository that returns a non-null item
         // for this type.
         item = repository.getCard(type);
         if (item != null) {
            break;
         }
      }

      return item;
   }
}
