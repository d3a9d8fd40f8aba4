package mobi.lannevel.client.camera.ui;

/**
 * 可以设置方向的对象
 */
public interface Orientable
{
    /**
     * 设置显示的方向
     */
    public abstract void setOrientation(int degree);
}
