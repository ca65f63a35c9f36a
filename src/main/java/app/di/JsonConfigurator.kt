package app.di

class JsonConfigurator : Function1<of.f_2, Unit> {
    /**
     * Sets flags e, c, d and a on and b off.
     */
    override fun invoke(json: of.f_2) {
        json.e = true
        json.c = true
        json.d = true
        json.a = true
        json.b = false
    }
}
