package payment

/** Parking tickets are paid through the parking repository. */
typealias PaymentUc = app.parking.ParkingRepository
