/*
 * When invoked, starts a coroutine in the stored scope that runs CategoryTemplatesLoader.load for
 * the captured local database view model, category and dashboard view model, and returns Unit at
 * once without waiting for the load.
 */
package app.dashboard2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel;

import editor.models.DashboardCategory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryLocalDbHandler implements Function0 {
	public final CoroutineScope scope;
	public final TemplatesLocalDBViewModel localDbViewModel;
	public final DashboardCategory category;
	public final DashboardViewModel viewModel;

	public CategoryLocalDbHandler(CoroutineScope scope, TemplatesLocalDBViewModel localDbViewModel, DashboardCategory category, DashboardViewModel viewModel) {
		this.scope = scope;
		this.localDbViewModel = localDbViewModel;
		this.category = category;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		// The sync task is CategoryTemplatesLoader's load.
		Function2<CoroutineScope, Continuation<? super Unit>, Object> task = (taskScope, continuation) -> new CategoryTemplatesLoader(localDbViewModel, category, viewModel).load(continuation);
		// EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
		// schedules the coroutine right away. Each invoke launches another coroutine with a new
		// loader, and nothing here cancels an earlier one. The lambda's taskScope is not passed
		// on; the loader gets only the continuation.
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
		return Unit.INSTANCE;
	}
}
