package app.di

import app.post.PostService

class ManagerBeanFactory : Function2<sg.a_2, og.a_2, PostService> {
    override fun invoke(scope: sg.a_2, params: og.a_2): PostService {
        // Builds PostService from the scope's unqualified ad.f_2 binding.
        return PostService(scope.a(ad.f_2::class, null))
    }
}
