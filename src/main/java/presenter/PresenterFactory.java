/*
 * Abstract base that creates presenters for a container and binds them to it. The presenter class
 * and key are held in protected fields that subclasses can set.
 */
package presenter;

import presentation.Presenter;

public abstract class PresenterFactory<PresentersContainer> 
    {
    protected Class<? extends Presenter> presenterClass;
    protected String key;
    
    public abstract void bindPresenter(PresentersContainer viewHolder, Presenter presenter);
    public abstract Presenter<?> createPresenter(PresentersContainer viewHolder);

    public Class<? extends Presenter> getPresenterClass() {
        return presenterClass;
    }

    /**
     * The container argument is ignored here, so every container gets the same stored key unless a
     * subclass overrides this.
     */
    public String getKey(PresentersContainer viewHolder)
        {
        return key;
        }
    }
