package app.payments2

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Фрагмент для работы с состояниями загрузки и ошибок.
 *
 * @param layoutId Идентификатор layout-ресурса.
 */
abstract class SwipeRefreshFragment(
    @LayoutRes layoutId: Int
) : BaseFragment(layoutId), SwipeRefreshLayout.OnRefreshListener {

    // Ссылка на SwipeRefreshLayout
    abstract val swipeRefreshLayout: SwipeRefreshLayout?

    /**
     * Вызывается при создании представления.
     * Устанавливает слушатель обновления для SwipeRefreshLayout.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null layout means no pull-to-refresh. Refresh events go to this fragment's
        // onRefresh().
        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    /**
     * Скрывает индикатор обновления
     */
    @CallSuper
    override fun onHideLoading() {
        // Posted to the view's queue, so show and hide requests apply later but keep their calling
        // order.
        swipeRefreshLayout?.apply { post { isRefreshing = false } }
    }

    /**
     * Показывает индикатор обновления
     */
    @CallSuper
    override fun onShowLoading() {
        swipeRefreshLayout?.apply { post { isRefreshing = true } }
    }


}
