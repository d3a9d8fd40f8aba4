package mobi.lannevel.client.launcher;

import android.widget.SearchView;

import hyp.Loader;

/**
 * onQueryTextChange fires on each edit of the search text, onQueryTextSubmit only on submit.
 */
class LauncherQueryListener implements SearchView.OnQueryTextListener{
static{Loader.l(833285838);}
@Override
public native boolean onQueryTextChange(String newText);
@Override
public native boolean onQueryTextSubmit(String query);
final FullVMLauncherActivity activity;
LauncherQueryListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
