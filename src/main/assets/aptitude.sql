-- The shipped database, installed by DatabaseInstaller on the first start.
-- Stored in the form the loaders read: Formulas with each half reversed; the question text is
-- reverse(Option1) + reverse(Option3); option A is the reversed Question; option B is Option2
-- with its first half reversed, option C is Option4 with its second half reversed, option D is
-- Answer with each half reversed; Question_Id holds the right letter.
CREATE TABLE Category (
    Category_Id INTEGER PRIMARY KEY,
    Category_Name TEXT NOT NULL,
    Formulas TEXT
);
CREATE TABLE Question (
    Category_Id INTEGER NOT NULL REFERENCES Category (Category_Id),
    Question_Id TEXT NOT NULL,
    Question TEXT NOT NULL,
    Option1 TEXT NOT NULL,
    Option2 TEXT NOT NULL,
    Option3 TEXT NOT NULL,
    Option4 TEXT NOT NULL,
    Answer TEXT NOT NULL,
    Solution TEXT NOT NULL
);
INSERT INTO Category (Category_Id, Category_Name, Formulas) VALUES
(1, 'Time and Distance', '/rb<emiT x deepS = >b/<ecnatsiD>b<>/rb<deepS / ecnatsiD = >b/<emiT>b<>/rb<emiT / ecnatsiD = >b/<deepS>b<>/"gnp.1/segami/maxeedutitpa/retsammaxevog/elpmaxe.tsohegami.www//:ptth"=crs gmi<>/rb<s/m 81/5 = h/mk 1>'),
(2, 'Percentage', 'o / egnahc = >b/<egnahc tnecreP>b<>/rb<y x 001 / x = >b/<y fo %x>b<001 / )r + 001( x dlo = wen :>b/<%r yb esaercnI>b<>/rb<001 x lanigir'),
(3, 'Number Series', NULL);
INSERT INTO Question (Category_Id, Question_Id, Question, Option1, Option2, Option3, Option4, Answer, Solution) VALUES
(1, 'A', 'h/mk 05', '.sruoh 3 ni mk 051 srevoc rac A', ' 54km/h', '?deeps sti si tahW ', '40 h/mk', ' 06h/mk', 'Speed = Distance / Time = 150 / 3 = 50 km/h.'),
(1, 'B', 's/m 51', '.h/mk 27 ta snur niart A', ' 02m/s', '?s/m ni deeps sti si tahW ', '25 s/m', ' 03s/m', '72 x 5/18 = 20 m/s.'),
(1, 'B', 'sruoh 3', 'h/mk 5 ta gniklaw nam a seod gnol woH', 'h 4ours', '?mk 02 revoc ot ekat ', '5 hsruo', 'h 6sruo', ''),
(2, 'C', '52', '%02 si tahW', '40', '?052 fo ', '50', '75', '250 x 20 / 100 = 50.'),
(2, 'B', '%02', '.001 ot 08 morf sesir ecirp A', '25%', '?esir ti did tnecrep tahw yB ', '3%0', '8%0', 'The rise is 20, and 20 / 80 x 100 = 25%.'),
(2, 'C', '%56', 'tahw si 54', '70%', '?06 fo tnecrep ', '7%5', '8%0', '45 / 60 x 100 = 75%.'),
(3, 'C', '42', ':rebmun txen eht dniF', '30', '? ,61 ,8 ,4 ,2 ', '32', '36', 'Each number is twice the one before: 16 x 2 = 32.'),
(3, 'B', '03', ':rebmun txen eht dniF', '36', '? ,52 ,61 ,9 ,4 ,1 ', '42', '49', 'The squares of 1 to 6: 6 x 6 = 36.'),
(3, 'D', '62', ':rebmun txen eht dniF', '27', '? ,12 ,51 ,01 ,6 ,3 ', '30', '28', 'The differences grow by one: 21 + 7 = 28.');
