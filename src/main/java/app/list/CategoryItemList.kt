/*
 * Holds a list of stored category items as a BaseState.
 */
package app.list

import app.db.CategoryItemDb
import app.state.BaseState

class CategoryItemList : BaseState<List<CategoryItemDb>>()
