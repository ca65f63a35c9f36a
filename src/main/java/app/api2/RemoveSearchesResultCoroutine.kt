package app.api2
